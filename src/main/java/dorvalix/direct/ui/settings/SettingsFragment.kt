/*
 * Inflates the main settings and sends each preference click to a handler. The menu order opens
 * MenuOrderDialog directly. Whatever updateHelper's LiveData emits is shown as an update dialog.
 */
package dorvalix.direct.ui.settings

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.preference.Preference
import app.dialog.MenuOrderDialog
import androidx.preference.PreferenceFragmentCompat
import app.direct.task.UpdateDialogHelper
import app.dispatch.CallbackDispatcher
import app.listeners.SettingsClickListener
import dorvalix.direct.R

/** Main settings: the other settings screens, feedback and help pages, the manual update check. */
class SettingsFragment : PreferenceFragmentCompat() {

    @JvmField
    val updateHelper: Lazy<UpdateDialogHelper> = viewModels()

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.settings_preferences, rootKey)
        findPreference<Preference>("feedback")?.onPreferenceClickListener = SettingsClickListener(this, 0)
        findPreference<Preference>("checkUpdate")?.onPreferenceClickListener = SettingsClickListener(this, 1)
        findPreference<Preference>("help")?.onPreferenceClickListener = CallbackDispatcher(0, this)
        // Returning true marks the click as handled.
        findPreference<Preference>("menuOrder")?.setOnPreferenceClickListener {
            MenuOrderDialog(requireContext()).show()
            true
        }
        // Reading value here creates the view model. Every value later posted to updateLiveData
        // opens the update dialog on the hosting activity, with true as the third argument.
        updateHelper.value.updateLiveData.observe(this) {
            UpdateDialogHelper.showUpdateDialog(it, requireActivity(), true)
        }
    }
}
