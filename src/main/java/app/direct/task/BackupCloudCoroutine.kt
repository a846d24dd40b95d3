/*
 * Builds a cloud backup of the app's stored data, writes it as JSON to the cache directory and
 * uploads it with WebDavClient. The class is itself a function of a scope and a continuation, so
 * it can be handed to launch; invoke runs invokeSuspend to the end and returns Unit. The backup
 * holds the rows from both DAOs, the raw bytes of the default MMKV file and its crc file, the
 * version name and a timestamp. The outcome goes to the view model's backupResult, and any
 * Exception becomes a failure result carrying only a localized message.
 */
package app.direct.task

import com.tencent.mmkv.MMKV
import helper.GsonHolder
import app.floating.WebDavClient
import java.io.File
import dorvalix.direct.DirectApp
import dorvalix.direct.R
import dorvalix.direct.model.entity.BackupEntity
import dorvalix.direct.vm.WebDavViewModel
import app.settings.AppSettings
import kotlinx.coroutines.CoroutineScope
import util.getVersionName
import kotlin.coroutines.Continuation

/**
 * ============================================================================
 * 备份数据到云端的协程
 * ============================================================================
 */
class BackupCloudCoroutine(val model: WebDavViewModel) :
    (CoroutineScope, Continuation<Unit>) -> Any? {

    /** Launched as a block (its callers hand it to launch); it runs to the end without suspending. */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        invokeSuspend()
        return Unit
    }

    fun invokeSuspend() {
        try {
            val appInfos = model.appDao.getAll()
            val directInfos = model.directDao.getAll()
            var mmkvDefaultBytes: ByteArray? = null
            var crcDefaultBytes: ByteArray? = null
            val mmkvBackupDir = File(DirectApp.app.cacheDir, "mmkv_backup")
            // The export directory is cleared first so files left from an earlier backup cannot be
            // read as this backup's data.
            if (mmkvBackupDir.exists()) mmkvBackupDir.deleteRecursively()
            MMKV.backupAllToDirectory(mmkvBackupDir.path)
            val mmkvDefaultFile = File(mmkvBackupDir, "mmkv.default")
            val crc32DefaultFile = File(mmkvBackupDir, "mmkv.default.crc")
            // If the export produced no default file or crc file, the byte arrays stay null and
            // the entity is written with null fields.
            if (mmkvDefaultFile.exists()) {
                mmkvDefaultBytes = mmkvDefaultFile.readBytes()
            }
            if (crc32DefaultFile.exists()) {
                crcDefaultBytes = crc32DefaultFile.readBytes()
            }
            val versionName = getVersionName(DirectApp.app)
            val backupTime = System.currentTimeMillis()
            val backupEntity = BackupEntity(versionName, backupTime, appInfos, directInfos, mmkvDefaultBytes, crcDefaultBytes)
            val backupMsg = GsonHolder.gson.toJson(backupEntity)
            val backupData = File(DirectApp.app.cacheDir, "cloud_backup.direct")
            // The file is deleted and recreated so the write always starts from an empty file.
            if (backupData.exists()) backupData.delete()
            backupData.createNewFile()
            backupData.bufferedWriter().use { it.write(backupMsg) }
            WebDavClient.upload(backupData)
            // The last backup time is updated only after upload returns without throwing, so a
            // failed upload leaves the previous time in place.
            AppSettings.lastBackupTime = backupEntity.time
            model.backupResult.postValue(Result.success(DirectApp.app.getString(R.string.backup_success)))
        } catch (e: Exception) {
            // postValue can be called from a background thread; the original exception is dropped
            // and only the generic failure message is reported.
            model.backupResult.postValue(Result.failure(Exception(DirectApp.app.getString(R.string.backup_failed))))
        }
    }

}
