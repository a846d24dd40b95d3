/*
 * Reads a backup file picked through a content URI, parses it as JSON into a BackupEntity, and
 * posts either it or a restore-failed failure to backupResult, just as the cloud check does for a
 * downloaded file. The class wraps the call as a two-argument function launched as a coroutine
 * block.
 */
package app.direct.task

import android.net.Uri
import dorvalix.direct.DirectApp
import dorvalix.direct.R
import dorvalix.direct.model.entity.BackupEntity
import dorvalix.direct.vm.WebDavViewModel
import helper.GsonHolder
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

fun restoreLocal(uri: Uri, viewModel: WebDavViewModel) {
    try {
        val context = DirectApp.app
        // If the resolver gives no stream, the function returns without posting any result.
        val inputStream = context.contentResolver.openInputStream(uri) ?: return
        inputStream.bufferedReader().use {
            val data = it.readText()
            val backup = GsonHolder.gson.fromJson(data, BackupEntity::class.java)
            // Empty content parses to null and is reported as a failure.
            if (backup == null) {
                val msg = DirectApp.app.getString(R.string.restore_failed)
                viewModel.backupResult.postValue(Result.failure(Exception(msg)))
            } else {
                viewModel.backupResult.postValue(Result.success(backup))
            }
        }
    } catch (e: Exception) {
        val msg = DirectApp.app.getString(R.string.restore_failed)
        viewModel.backupResult.postValue(Result.failure(Exception(msg)))
        e.printStackTrace()
    }
}

/** restoreLocal as the block its caller launches (`new RestoreLocalCoroutine(uri, vm)`). */
class RestoreLocalCoroutine(val uri: Uri, val viewModel: WebDavViewModel) :
    (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? = restoreLocal(uri, viewModel)
}
