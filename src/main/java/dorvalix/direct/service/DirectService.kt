/*
 * Android service that, on each start command, shows the notifications and floating window turned
 * on in the settings, then refreshes the three local data sets in the background. The scheme, app
 * and contact loaders run side by side on the IO dispatcher inside the service's lifecycle scope,
 * and the first-load event is sent once all three finish.
 */
package dorvalix.direct.service

import android.content.Intent
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import app.settings.AppSettings
import data.DataRepository
import floatwindow.FloatWindowManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.ui.showRecentNotification
import app.ui.showSearchNotification

class DirectService : LifecycleService() {

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (AppSettings.notificationEnabled) {
            showSearchNotification(applicationContext)
        }
        if (AppSettings.autoStartFirstType) {
            showRecentNotification(applicationContext, 0)
        }
        if (AppSettings.autoStartSecondType) {
            showRecentNotification(applicationContext, 1)
        }
        if (AppSettings.isFloatWindowEnabled()) {
            // side 0 is the left edge, anything else the right edge
            FloatWindowManager.setup(
                if (AppSettings.floatWindowSide() == 0) "left_float_window" else "right_float_window",
                false
            )
        }
        // The lifecycle scope cancels this work when the service is destroyed, and onStartCommand
        // returns without waiting for it.
        lifecycleScope.launch {
            val schemeLoad = async(Dispatchers.IO) {
                SchemeLoader(this@DirectService)()
            }
            val appLoad = async(Dispatchers.IO) {
                InstalledAppsLoader(this@DirectService)()
            }
            val contactLoad = async(Dispatchers.IO) {
                ContactsLoader(this@DirectService)()
            }
            // The awaits only collect results, since the three loaders are already running at the
            // same time. An exception from any of them comes back out of its await and is caught
            // here, which makes loaded a failure.
            val loaded = runCatching {
                schemeLoad.await()
                appLoad.await()
                contactLoad.await()
            }

            // The flag is cleared before the event is sent, so the event goes out on one start
            // only, and only once every loader has written its data.
            if (loaded.isSuccess && AppSettings.firstLoad) {
                AppSettings.firstLoad = false
                DataRepository.loadEvent.value = 100
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }
}
