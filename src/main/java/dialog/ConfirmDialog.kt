package dialog

import android.app.Activity
import com.afollestad.materialdialogs.MaterialDialog
import dorvalix.direct.R

/**
 * A confirm dialog: an optional title, the content, and two buttons running positiveAction or
 * negativeAction (when given) before the dialog closes.
 */
fun Activity.showConfirmDialog(
    title: String? = null,
    content: String,
    positiveText: Int = R.string.Confirm,
    negativeText: Int = R.string.Cancel,
    positiveAction: () -> Unit,
    negativeAction: (() -> Unit)? = null
) {
    MaterialDialog(this).show {
        title?.let { this.title(text = it) }
        message(text = content)
        positiveButton(positiveText) { positiveAction() }
        negativeButton(negativeText) { negativeAction?.invoke() }
    }
}
