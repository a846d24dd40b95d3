/*
 * Deletes the engine row for the id of dialog.entity on the IO dispatcher, but only when both
 * entity and target are non-null. Back on the caller's dispatcher, it passes the entity to
 * onDelete after a deletion and dismisses the dialog in every case.
 */
package app.dialog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import dorvalix.direct.model.AppDatabase

class EngineDeleteJob(private val dialog: EngineEditDialog) {
    suspend fun delete(scope: CoroutineScope) {
        val success = scope.async(Dispatchers.IO) {
            if (dialog.entity != null && dialog.target != null) {
                val dao = AppDatabase.getInstance(dialog.context).directDao()
                dao.deleteEngine(dialog.entity!!.id)
                true
            } else false
        }.await()

        if (success) {
            dialog.onDelete?.invoke(dialog.entity!!)
        }
        dialog.dismiss()
    }
}
