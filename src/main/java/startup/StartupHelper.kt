package startup

import android.content.Context

/**
 * INTERIM: the auto-start notifications are app/ui/NotificationHelper's showSearchNotification and
 * showRecentNotification, which join the build with the home panel (their JSON types reach the
 * panel's fragments); DirectService is pointed at them then and this file goes.
 */
object StartupHelper {
    fun start(context: Context) {}

    fun startWithType(context: Context, type: Int) {}
}
