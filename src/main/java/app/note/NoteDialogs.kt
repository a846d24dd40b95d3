/*
 * Each call opens one dialog titled R.string.note, with the caller's text as the message and an OK
 * button that closes it.
 */
package app.note

import androidx.fragment.app.FragmentActivity
import com.afollestad.materialdialogs.MaterialDialog
import dorvalix.direct.R

/** The help notes of the edit panel's pages. */
object NoteDialogs {
    @JvmStatic
    fun show(activity: FragmentActivity, note: String) {
        MaterialDialog(activity).show {
            title(R.string.note)
            message(text = note)
            positiveButton(R.string.ok)
        }
    }
}
