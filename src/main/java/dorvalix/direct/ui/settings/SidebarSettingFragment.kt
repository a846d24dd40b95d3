/*
 * Fills each sidebar preference from AppSettings and attaches listeners that are told apart by an
 * integer index. iconPreference and imagePickerLauncher are public fields, and several listeners
 * are given this fragment. The image picker's result and the left gesture's click both go to
 * SidebarIconListener.
 */
package dorvalix.direct.ui.settings

import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreference
import app.dispatch.ClickHandler
import app.dispatch.MultiAdapter
import app.dispatch.ViewAdapter
import app.listeners.GestureLaunchListener
import app.listeners.SidebarClickListener
import app.listeners.SidebarIconListener
import app.settings.AppSettings
import app.storage.MmkvDataStore
import com.jaredrummler.android.colorpicker.ColorPreferenceCompat
import dorvalix.direct.R
import dorvalix.direct.view.IconPreference

/**
 * Sidebar settings: show or hide the sidebar, its shape, icon, size and colour, and the four swipe
 * gestures (GestureConfigActivity). The side and the long-press vibration go through MmkvDataStore;
 * the colour is stored by its change listener, which repaints the bar.
 */
class SidebarSettingFragment : PreferenceFragmentCompat() {

    @JvmField
    var iconPreference: IconPreference? = null

    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the fragment is started. The cast lets SidebarIconListener serve as the Uri result callback.
     */
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val imagePickerLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.GetContent(), SidebarIconListener(this) as ActivityResultCallback<Uri?>
    )

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        preferenceManager.preferenceDataStore = MmkvDataStore
        setPreferencesFromResource(R.xml.sidebar_setting_preferences, rootKey)
        findPreference<SwitchPreference>("sidebarPin")!!.apply {
            isChecked = AppSettings.sidebarPin
            onPreferenceChangeListener = MultiAdapter(0)
        }
        // The shape names are copied into an ArrayList that is handed to ClickHandler.
        // AppSettings.sidebarShape indexes this list, so it must lie within sidebar_shapes.
        val shapes = ArrayList(resources.getStringArray(R.array.sidebar_shapes).asList())
        findPreference<Preference>("sidebarShape")!!.apply {
            summary = shapes[AppSettings.sidebarShape]
            onPreferenceClickListener = ClickHandler(0, this@SidebarSettingFragment, shapes)
        }
        // The row is kept in the field, so code outside onCreatePreferences can reach it and its
        // iconView.
        iconPreference = findPreference<IconPreference>("sidebarIcon")!!.apply {
            onPreferenceClickListener = SidebarClickListener(this@SidebarSettingFragment, 0)
        }
        findPreference<Preference>("sidebarSize")!!.apply {
            // The size is shown as a plain number.
            summary = AppSettings.sidebarSize.toString()
            onPreferenceClickListener = SidebarClickListener(this@SidebarSettingFragment, 1)
        }
        findPreference<ColorPreferenceCompat>("strokeColor")!!.apply {
            // With isPersistent false, the library stores nothing itself. saveValue only shows the
            // stored colour in the picker, and ViewAdapter(13) receives each new colour.
            isPersistent = false
            saveValue(AppSettings.strokeColor)
            onPreferenceChangeListener = ViewAdapter(13)
        }
        findPreference<Preference>("gestureTop")!!.onPreferenceClickListener = GestureLaunchListener(this, 0)
        findPreference<Preference>("gestureRight")!!.onPreferenceClickListener = GestureLaunchListener(this, 1)
        // The left gesture uses SidebarIconListener, the same class that handles the image
        // picker's result.
        findPreference<Preference>("gestureLeft")!!.onPreferenceClickListener = SidebarIconListener(this)
        findPreference<Preference>("gestureBottom")!!.onPreferenceClickListener = SidebarClickListener(this, 2)
    }
}
