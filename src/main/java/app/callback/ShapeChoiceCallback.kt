package app.callback

import androidx.preference.Preference
import app.settings.AppSettings
import com.afollestad.materialdialogs.MaterialDialog
import dorvalix.direct.ui.settings.SidebarSettingFragment
import floatwindow.FloatWindowManager

/**
 * The sidebar shape picked (0 bar, 1 circle): stored and shown as the summary; a shown sidebar is
 * replaced by the window of the new shape.
 */
class ShapeChoiceCallback(
    private val preference: Preference,
    private val fragment: SidebarSettingFragment
) : (MaterialDialog, Int, CharSequence) -> Unit {
    override fun invoke(dialog: MaterialDialog, index: Int, text: CharSequence) {
        val oldTag = FloatWindowManager.floatTag()
        AppSettings.sidebarShape = index
        preference.summary = text
        if (AppSettings.sidebarPin && oldTag != FloatWindowManager.floatTag()) {
            FloatWindowManager.dismiss(oldTag, true)
            FloatWindowManager.setup(FloatWindowManager.floatTag(), false)
        }
    }
}
