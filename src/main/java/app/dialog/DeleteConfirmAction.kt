package app.dialog

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import dorvalix.direct.model.entity.DirectEntity

class DeleteConfirmAction(
    val dialog: DirectEditDialog,
    val entity: DirectEntity
) : () -> Unit {
    override fun invoke() {
        // The row is deleted on the IO dispatcher; onConfirm then runs on the main thread.
        dialog.activity.lifecycleScope.launch(Dispatchers.IO) {
            dialog.directDao.delete(entity.id)
            withContext(Dispatchers.Main) { dialog.onConfirm() }
        }
        // Dismisses right away, without waiting for the delete to finish.
        dialog.dismiss()
    }
}
