package app.adapter

import app.util.ToastUtil
import dorvalix.direct.DirectApp
import dorvalix.direct.R

/**
 * Usable wherever a no-argument callback is expected; every call shows the same toast.
 */
object SchemeUnavailableAction : () -> Unit {
    override fun invoke() {
        // reads the application instance before the toast is shown
        DirectApp.app
        ToastUtil.show(R.string.scheme_unavaliable)
    }
}
