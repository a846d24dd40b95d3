package launchmode

import androidx.preference.SwitchPreference
import app.settings.AppSettings
import com.permissionx.guolindev.callback.RequestCallback
import dorvalix.direct.ui.settings.LaunchModeSettingFragment
import app.ui.showSearchNotification

/**
 * Result of the POST_NOTIFICATIONS request behind the launch-mode notification switch: granted
 * stores the switch's value and shows the search notification; denied turns the switch back off.
 */
class NotificationPermissionCallback(
    private val value: Any?,
    private val fragment: LaunchModeSettingFragment
) : RequestCallback {

    override fun onResult(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
        if (allGranted) {
            AppSettings.notificationEnabled = value as Boolean
            showSearchNotification(fragment.requireContext())
        } else {
            fragment.findPreference<SwitchPreference>("notificationEnabled")?.isChecked = false
        }
    }
}
