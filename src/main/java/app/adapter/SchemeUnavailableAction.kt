package app.adapter

import app.util.showToast
import dorvalix.direct.DirectApp
import dorvalix.direct.R

/**
 * Usable wherever a no-argument callback is expected; every call shows the same toast.
 */
object SchemeUnavailableAction : () -> Unit {
    override fun invoke() {
        // reads the application instance before the toast is shown
        DirectApp.App
        showToast(R.string.scheme_unavaliable)
    }
}
