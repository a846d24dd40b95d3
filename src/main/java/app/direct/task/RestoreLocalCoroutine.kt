package app.direct.task

import android.net.Uri
import app.floating.EntityTypeTokens
import dorvalix.direct.DirectApp
import dorvalix.direct.R
import dorvalix.direct.vm.WebDavViewModel

/**
 * Only parses the chosen file and posts the backup or restore_failed to backupResult. Nothing is
 * written here.
 */
fun restoreLocal(uri: Uri, viewModel: WebDavViewModel) {
    try {
        val context = DirectApp.getInstance()
        // If the stream is null, the function returns without posting any result.
        val inputStream = context.contentResolver.openInputStream(uri) ?: return
        inputStream.bufferedReader().use {
            val data = it.readText()
            val backup = EntityTypeTokens.backupAdapter.fromJson(data)
            if (backup == null) {
                val msg = DirectApp.getInstance().getString(R.string.restore_failed)
                viewModel.backupResult.postValue(Result.failure(Exception(msg)))
            } else {
                viewModel.backupResult.postValue(Result.success(backup))
            }
        }
    } catch (e: Exception) {
        val msg = DirectApp.getInstance().getString(R.string.restore_failed)
        viewModel.backupResult.postValue(Result.failure(Exception(msg)))
        e.printStackTrace()
    }
}
