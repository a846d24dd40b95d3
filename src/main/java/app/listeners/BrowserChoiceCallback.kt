package app.listeners

import android.content.pm.ResolveInfo
import androidx.preference.Preference
import app.settings.AppSettings
import com.afollestad.materialdialogs.MaterialDialog

/** The browser picked in the chooser: its package opens URLs from now on (AppSettings.browser). */
class BrowserChoiceCallback(
    private val list: List<ResolveInfo>,
    private val preference: Preference
) : (MaterialDialog, Int, CharSequence) -> Unit {
    override fun invoke(dialog: MaterialDialog, index: Int, text: CharSequence) {
        AppSettings.browser = list[index].activityInfo.packageName
        preference.summary = AppSettings.browser
    }
}
