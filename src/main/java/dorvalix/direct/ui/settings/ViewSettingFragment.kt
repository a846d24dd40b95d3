/*
 * Fills the view-settings preference screen from XML and wires two picker preferences. The
 * iconPack entry lists every pack returned by loadIconPacks(true) and shows the selected pack's
 * name as its summary. The defaultShow entry shows one of four fixed labels, chosen by
 * AppSettings.defaultShow. Both open a PreferencePickerListener on this fragment, passing 0 or 1
 * as the third argument.
 */
package dorvalix.direct.ui.settings

import android.os.Bundle
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import app.settings.AppSettings
import iconpack.IconPackHelper
import iconpack.IconPackManager
import dorvalix.direct.R
import dorvalix.direct.model.entity.SimpleAppEntity
import picker.PreferencePickerListener
import java.util.ArrayList

class ViewSettingFragment : PreferenceFragmentCompat() {

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {

        setPreferencesFromResource(R.xml.view_setting_preferences, rootKey)

        //Icon Pack
        val iconPackMap = IconPackManager.getInstance().loadIconPacks(true)
        val pickerList = ArrayList<SimpleAppEntity>()
        // Stays null when no loaded pack matches AppSettings.iconPack, and then the summary from
        // the XML is left unchanged.
        var selected: IconPackHelper.IconPack? = null

        for (item in iconPackMap.entries) {
            val value = item.value
            val pkgName = value.packageName
            val label = value.name

            pickerList.add(SimpleAppEntity(pkgName, label))

            // If several packs share the stored package name, the last one in map iteration order
            // is kept.
            if (value.packageName == AppSettings.iconPack)
                selected = value
        }

        findPreference<Preference>("iconPack")?.let { preference ->
            selected?.let {
                preference.summary = it.name
            }
            preference.onPreferenceClickListener = PreferencePickerListener(this, pickerList, 0)
        }

        //Default show
        val entries = arrayOf("搜索引擎", "星标", "最近使用", "历史搜索")
        // A label's position in this list is the index that AppSettings.defaultShow selects below.
        val entryList = arrayListOf(*entries)

        // AppSettings.defaultShow must be 0 to 3, because any other value throws
        // IndexOutOfBoundsException when entryList is indexed for the summary.
        findPreference<Preference>("defaultShow")?.let { preference ->
            preference.summary = entryList[AppSettings.defaultShow]
            preference.onPreferenceClickListener = PreferencePickerListener(this, entryList, 1)
        }
    }
}
