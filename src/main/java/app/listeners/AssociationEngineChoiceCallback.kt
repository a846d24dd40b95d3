/*
 * The picked row's index maps into associationEngineList, and its id, not the index, is stored for
 * SuggestTask.provider. The summary shows the chosen row's text.
 */
package app.listeners

import androidx.preference.Preference
import app.settings.AppSettings
import com.afollestad.materialdialogs.MaterialDialog
import dorvalix.direct.model.entity.associationEngineList

/** The suggestion engine picked in the chooser (an index into associationEngineList). */
class AssociationEngineChoiceCallback(private val preference: Preference) : (MaterialDialog, Int, CharSequence) -> Unit {
    override fun invoke(dialog: MaterialDialog, index: Int, text: CharSequence) {
        AppSettings.associationEngineId = associationEngineList[index].id
        preference.summary = text
    }
}
