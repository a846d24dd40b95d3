/*
 * Connects the launch-mode preference screen to MMKV. The notification switch's checked state
 * comes from AppSettings, and its changes go to a shared dispatcher chosen by index 14.
 */
package dorvalix.direct.ui.settings

import android.os.Bundle
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreference
import app.dispatch.CallbackDispatcher
import app.settings.AppSettings
import app.storage.MmkvDataStore
import dorvalix.direct.R

/**
 * Launch-mode settings: the persistent search notification, behind POST_NOTIFICATIONS; the recent-items
 * and starred-items notifications (DirectService) through MmkvDataStore.
 */
class LaunchModeSettingFragment : PreferenceFragmentCompat() {

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // This is set before setPreferencesFromResource, so the inflated preferences load their
        // first values from MmkvDataStore instead of the default shared preferences.
        preferenceManager.preferenceDataStore = MmkvDataStore
        setPreferencesFromResource(R.xml.launch_mode_preferences, rootKey)
        findPreference<SwitchPreference>("notificationEnabled")?.let {
            // The switch's state is set from AppSettings directly. A change listener that returns
            // false rejects the toggle, so what the dispatcher returns decides whether the switch
            // flips.
            it.isChecked = AppSettings.notificationEnabled
            it.onPreferenceChangeListener = CallbackDispatcher(14, this)
        }
    }
}
