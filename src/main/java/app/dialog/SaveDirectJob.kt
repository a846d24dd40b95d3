/*
 * Persists the DirectEditDialog form. It swaps the confirm button for a progress view, then on the
 * IO dispatcher encodes the icon and either inserts a new DirectEntity or updates the existing row
 * by id. Back on the caller's dispatcher it restores the button, dismisses the dialog and calls
 * onConfirm. It changes views, so it must be called from the main thread.
 */
package app.dialog

import android.util.Base64
import android.view.View
import app.support.AppUtils
import app.toast.ToastHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import dorvalix.direct.R
import dorvalix.direct.model.entity.DirectEntity
import util.toExPinyin
import util.toPinyin

class SaveDirectJob(
    private val dialog: DirectEditDialog,
    private val label: String,
    private val scheme: String
) {
    suspend fun save(scope: CoroutineScope) {
        dialog.binding.directConfirm.visibility = View.INVISIBLE
        dialog.binding.directProgress.visibility = View.VISIBLE
        // Stored as execMode; bindEntity checks the switch again when execMode is 1.
        val saveAsRoot = if (dialog.binding.rootSwitch.isChecked) 1 else 0
        val result = scope.async(Dispatchers.IO) {
            // If no icon is set, an edited entry keeps its stored icon and a new one stores an
            // empty string.
            val iconBase64 = dialog.iconBitmap?.let {
                Base64.encodeToString(AppUtils.bitmapToBytes(it), Base64.DEFAULT)
            } ?: dialog.entity?.localIcon ?: ""

            // The next id is the last row at or above 200000 in getAll order, plus one. Rows 5,
            // 200000 and 200003 give 200004; no such rows give 200000.
            if (dialog.entity == null) {
                // New entries get ids from 200000 upward
                val nextId = dialog.directDao.getAll()
                    .filter { it.id >= 200000 }
                    .let { list -> if (list.isEmpty()) 200000 else list.last().id + 1 }
                // Arguments are positional. label feeds both pinyin fields, and the slots not
                // taken from the form are empty strings or zeros.
                val newEntity = DirectEntity(
                    nextId,
                    label,
                    dialog.appName,
                    dialog.packageName,
                    "",
                    scheme,
                    toPinyin(label),
                    toExPinyin(label),
                    "",
                    0,
                    "",
                    0,
                    0,
                    0,
                    0L,
                    0,
                    0,
                    0L,
                    iconBase64,
                    "",
                    0,
                    saveAsRoot
                )
                dialog.directDao.insert(newEntity)
            } else {
                dialog.directDao.update(
                    dialog.entity!!.id,
                    label,
                    scheme,
                    dialog.appName,
                    dialog.packageName,
                    iconBase64,
                    saveAsRoot
                )
            }
            true
        }.await()

        if (result) {
            dialog.binding.directConfirm.visibility = View.VISIBLE
            dialog.binding.directProgress.visibility = View.INVISIBLE
            dialog.dismiss()
        } else {
            dialog.binding.directConfirm.visibility = View.VISIBLE
            dialog.binding.directProgress.visibility = View.INVISIBLE
            ToastHelper.showRes(R.string.save_fail)
        }
        // Runs after either branch, so callers are notified even when the dialog stays open.
        dialog.onConfirm()
    }
}
