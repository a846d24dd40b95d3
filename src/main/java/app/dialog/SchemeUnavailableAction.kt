/*
 * Shows the scheme_unavaliable string as a toast when DirectEditDialog cannot launch the entered
 * scheme.
 */
package app.dialog

import app.toast.ToastHelper
import dorvalix.direct.R

class SchemeUnavailableAction(val dialog: DirectEditDialog) : () -> Unit {
    override fun invoke() {
        ToastHelper.showRes(R.string.scheme_unavaliable)
    }
}
