package picker

import androidx.preference.Preference
import app.settings.AppSettings
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import dorvalix.direct.model.entity.SimpleAppEntity
import dorvalix.direct.ui.settings.ViewSettingFragment

/**
 * A single-choice picker for a view setting. [type] 0: the icon pack ([items] are SimpleAppEntity,
 * the choice is stored as its package in AppSettings.iconPack); 1: the default home page ([items]
 * are the tab names, the choice is stored as its index in AppSettings.defaultShow).
 */
class PreferencePickerListener(
    private val fragment: ViewSettingFragment,
    private val items: ArrayList<*>,
    private val type: Int
) : Preference.OnPreferenceClickListener {

    override fun onPreferenceClick(preference: Preference): Boolean {
        val names = items.map { if (it is SimpleAppEntity) it.appName else it.toString() }
        val selected = if (type == 0) {
            items.indexOfFirst { (it as SimpleAppEntity).packageName == AppSettings.iconPack }
        } else {
            AppSettings.defaultShow
        }
        MaterialDialog(fragment.requireActivity()).show {
            cornerRadius(16f)
            listItemsSingleChoice(items = names, initialSelection = selected) { _, index, text ->
                if (type == 0) {
                    AppSettings.iconPack = (items[index] as SimpleAppEntity).packageName
                } else {
                    AppSettings.defaultShow = index
                }
                preference.summary = text
            }
        }
        return true
    }
}
