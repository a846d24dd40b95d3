/*
 * Sets each search preference's summary, enabled state or checked state from AppSettings when the
 * screen is built. Each click or change goes to one of a few shared listener classes, told apart
 * by an integer index. The engine preference is built before the suggestion switch because that
 * switch's listener is given it.
 */
package dorvalix.direct.ui.settings

import android.os.Bundle
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreference
import app.listeners.SearchEngineListener
import app.listeners.SearchHistoryListener
import app.listeners.SearchSettingClickListener
import app.settings.AppSettings
import app.storage.MmkvDataStore
import dorvalix.direct.R
import dorvalix.direct.model.entity.associationEngineList
import scheduling.DirectCallback

/**
 * Search settings: clear recent items and history, the suggestion switch and engine, the browser,
 * the special tags, what Enter does, and searching contacts (behind READ_CONTACTS). The plain
 * switches (pinyin matching, the app picker's search ...) read and write MMKV through MmkvDataStore.
 */
class SearchSettingFragment : PreferenceFragmentCompat() {

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        preferenceManager.preferenceDataStore = MmkvDataStore
        setPreferencesFromResource(R.xml.search_setting_preferences, rootKey)
        // Every lookup here uses !!, so each key must exist in search_setting_preferences; a
        // missing key throws while the screen is created.
        findPreference<Preference>("enterChoice")!!.apply {
            // AppSettings.searchMode is used as an index into enter_choices, so it must lie within
            // that array; for example, searchMode 1 shows the array's second entry.
            summary = resources.getStringArray(R.array.enter_choices)[AppSettings.searchMode]
            onPreferenceClickListener = SearchHistoryListener(this@SearchSettingFragment, 1)
        }
        val engine = findPreference<Preference>("associationEngine")!!.apply {
            // An id with no match in associationEngineList leaves the summary null. For example,
            // id 2 shows "Google".
            summary = associationEngineList.firstOrNull { it.id == AppSettings.associationEngineId }?.name
            // The engine choice can be tapped only while suggestions are on.
            isEnabled = AppSettings.suggestionsEnabled
            onPreferenceClickListener = SearchEngineListener(this@SearchSettingFragment, 1)
        }
        findPreference<SwitchPreference>("suggestionsEnabled")!!.apply {
            isChecked = AppSettings.suggestionsEnabled
            // DirectCallback receives the engine preference built above, which is why engine is
            // kept in a local.
            onPreferenceChangeListener = DirectCallback(0, engine, null)
        }
        findPreference<Preference>("browser")!!.apply {
            summary = AppSettings.browser
            onPreferenceClickListener = SearchSettingClickListener(this@SearchSettingFragment, 0)
        }
        findPreference<Preference>("specialTag")!!.onPreferenceClickListener = SearchSettingClickListener(this, 1)
        findPreference<SwitchPreference>("contactEnabled")!!.apply {
            // Unlike the other switches, this one reads the isContactEnabled() function rather
            // than a plain property.
            isChecked = AppSettings.isContactEnabled()
            onPreferenceChangeListener = SearchEngineListener(this@SearchSettingFragment, 2)
        }
        findPreference<Preference>("clearRecent")!!.onPreferenceClickListener = SearchEngineListener(this, 0)
        findPreference<Preference>("clearHistory")!!.onPreferenceClickListener = SearchHistoryListener(this, 0)
    }
}
