package app.dialog

import app.util.ToastUtil
import dorvalix.direct.R

class SchemeUnavailableAction(val dialog: DirectEditDialog) : () -> Unit {
    /**
     * Only shows a toast; the dialog stays open with its fields unchanged.
     */
    override fun invoke() {
        ToastUtil.show(R.string.scheme_unavaliable)
    }
}
