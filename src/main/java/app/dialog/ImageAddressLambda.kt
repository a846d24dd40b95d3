/*
 * Loads the entered image address as a bitmap through Glide. The result is passed to
 * IconLoadListener, which records the address and shows the icon.
 */
package app.dialog

import com.afollestad.materialdialogs.MaterialDialog
import com.bumptech.glide.Glide

class ImageAddressLambda(
    private val engineDialog: EngineEditDialog
) : (MaterialDialog, CharSequence) -> Unit {
    override fun invoke(dialog: MaterialDialog, input: CharSequence) {
        val resPath = input.toString()
        Glide.with(engineDialog.activity).asBitmap()
            .load(resPath)
            .listener(IconLoadListener(engineDialog, resPath))
            .submit()
    }
}
