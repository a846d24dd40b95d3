/*
 * Downloads the cloud backup from the WebDAV server into a cache file, parses it as JSON into a
 * BackupEntity and posts the outcome to backupResult as a Result, with every exception turned into
 * the same restore-failed failure. The class wraps that call as a two-argument function so it can
 * be launched as a coroutine block.
 */
package app.direct.task

import app.floating.WebDavClient
import app.settings.AppSettings
import java.io.File
import dorvalix.direct.DirectApp
import dorvalix.direct.R
import dorvalix.direct.model.entity.BackupEntity
import dorvalix.direct.vm.WebDavViewModel
import helper.GsonHolder
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

fun checkCloudData(viewModel: WebDavViewModel) {
    try {
        val url = AppSettings.webDavServer + "Direct/backup.direct"
        val tmpFolder = DirectApp.app.cacheDir
        val tmpFile = File(tmpFolder, "cloud_backup.direct")
        // An earlier copy is removed first, so the file holds only this run's download.
        if (tmpFile.exists()) {
            tmpFile.delete()
        }
        tmpFile.createNewFile()
        WebDavClient.download(tmpFile, url)
        tmpFile.bufferedReader().use {
            val data = it.readText()
            val backup = GsonHolder.gson.fromJson(data, BackupEntity::class.java)
            // Gson returns null for empty input, so an empty download is reported as a failure.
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
    }
}

/** checkCloudData as the block its caller launches (`new CheckCloudDataCoroutine(vm)`). */
class CheckCloudDataCoroutine(val viewModel: WebDavViewModel) :
    (CoroutineScope, Continuation<Unit>) -> Any? {
    /**
     * Scope and continuation are unused, and the block returns Unit without ever suspending.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? = checkCloudData(viewModel)
}
