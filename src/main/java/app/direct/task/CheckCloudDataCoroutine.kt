package app.direct.task

import app.floating.EntityTypeTokens
import app.floating.WebDavClient
import app.settings.AppSettings
import java.io.File
import dorvalix.direct.DirectApp
import dorvalix.direct.R
import dorvalix.direct.vm.WebDavViewModel

/**
 * Downloads the cloud backup into the cache and posts either the parsed backup or a restore_failed
 * failure to backupResult.
 */
fun checkCloudData(viewModel: WebDavViewModel) {
    try {
        val url = AppSettings.webDavUrl + "Direct/backup.direct"
        val tmpFolder = DirectApp.getInstance().cacheDir
        val tmpFile = File(tmpFolder, "cloud_backup.direct")
        // Removes any earlier copy so only this download's bytes are parsed.
        if (tmpFile.exists()) {
            tmpFile.delete()
        }
        tmpFile.createNewFile()
        WebDavClient.download(tmpFile, url)
        tmpFile.bufferedReader().use {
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
    }
}
