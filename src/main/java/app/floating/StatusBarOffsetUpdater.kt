/*
 * Saves a view's screen position into AppSettings. X is stored as is, and Y is measured from below
 * the status bar.
 */
package app.floating

import android.view.View
import app.settings.AppSettings

object StatusBarOffsetUpdater : (View) -> Unit {
    override fun invoke(view: View) {
        val location = intArrayOf(0, 0)
        view.getLocationOnScreen(location)
        AppSettings.X = location[0]
        val applicationContext = view.context.applicationContext
        val resources = applicationContext.resources
        val identifier = resources.getIdentifier("status_bar_height", "dimen", "android")
        // If there is no status_bar_height resource, nothing is subtracted. For example, top 120
        // with a 75 px bar gives Y 45.
        AppSettings.Y = location[1] - (if (identifier > 0) resources.getDimensionPixelSize(identifier) else 0)
    }
}
