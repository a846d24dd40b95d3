package app.util

import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import dorvalix.direct.R

/** Dialog helpers of the settings screens. */
object DialogUtils {

    /** Asks [content] under [title]; Confirm runs [onConfirm], Cancel only closes. */
    @JvmStatic
    fun showConfirmDialog(fragment: Fragment, title: String, content: String, onConfirm: () -> Unit) {
        MaterialDialog(fragment.requireActivity()).show {
            title(text = title)
            message(text = content)
            positiveButton(R.string.Confirm) { onConfirm() }
            negativeButton(R.string.Cancel)
        }
    }
}
