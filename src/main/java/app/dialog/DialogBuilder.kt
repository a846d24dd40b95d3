/*
 * Each call forwards to one MaterialDialog made for the given activity, and show displays it with
 * whatever was set.
 */
package app.dialog

import android.app.Activity
import androidx.annotation.StringRes
import com.afollestad.materialdialogs.MaterialDialog

/**
 * A confirm dialog (material-dialogs): a message and one or two buttons.
 */
class DialogBuilder(activity: Activity) {
    private val dialog = MaterialDialog(activity)

    fun setMessage(text: String) {
        dialog.message(text = text)
    }

    /**
     * click runs when the positive button is pressed; by default it does nothing extra.
     */
    fun setPositiveButton(@StringRes res: Int, click: () -> Unit = {}) {
        dialog.positiveButton(res) { click() }
    }

    fun setNegativeButton(@StringRes res: Int) {
        dialog.negativeButton(res)
    }

    fun show() = dialog.show()
}
