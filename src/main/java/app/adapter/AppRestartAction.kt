/*
 * A no-argument action that restarts the running app through AppUtils, using the app's own package
 * name.
 */
package app.adapter

import app.support.AppUtils
import dorvalix.direct.DirectApp

object AppRestartAction : () -> Unit {
    override fun invoke() {
        AppUtils.restartApp(DirectApp.App, DirectApp.App.packageName)
    }
}
