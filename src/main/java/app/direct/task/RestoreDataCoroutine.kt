/*
 * Writes a parsed backup back into the app. It inserts the saved app and direct rows, then, if the
 * backup carries both the MMKV data and its CRC, rebuilds them as files in a cache folder and
 * restores MMKV from there. A success or failure message is posted to restoreResult, and any
 * exception gives the failure.
 */
package app.direct.task

import com.tencent.mmkv.MMKV
import java.io.File
import java.io.FileOutputStream
import dorvalix.direct.DirectApp
import dorvalix.direct.R
import dorvalix.direct.model.entity.BackupEntity
import dorvalix.direct.vm.WebDavViewModel

fun restoreData(backup: BackupEntity, viewModel: WebDavViewModel) {
    try {
        // Gson can leave these fields null despite their Kotlin types, so they are set to empty
        // strings before the insert.
        backup.directList.forEach {
            if (it.localIcon == null) it.localIcon = ""
            if (it.tag == null) it.tag = ""
        }
        viewModel.appDao.insertAll(backup.appList)
        viewModel.directDao.insertAll(backup.directList)
        if (backup.mmkv != null && backup.mmkvCrc != null) {
            val tmpFolder = DirectApp.app.cacheDir
            val mmkv = File(tmpFolder, "mmkv_backup")
            if (mmkv.exists()) {
                // The folder is emptied and recreated so that MMKV reads only the two files
                // written below.
                mmkv.deleteRecursively()
            }
            mmkv.mkdir()
            val mmkvFile = File(mmkv, "mmkv.default")
            val mmkvCrc = File(mmkv, "mmkv.default.crc")
            mmkvFile.createNewFile()
            mmkvCrc.createNewFile()
            FileOutputStream(mmkvFile).use { it.write(backup.mmkv) }
            FileOutputStream(mmkvCrc).use { it.write(backup.mmkvCrc) }
            MMKV.restoreAllFromDirectory(mmkv.path)
        }
        val msg = DirectApp.app.getString(R.string.restore_success)
        viewModel.restoreResult.postValue(Result.success(msg))
    } catch (e: Exception) {
        val msg = DirectApp.app.getString(R.string.restore_failed)
        viewModel.restoreResult.postValue(Result.failure(Exception(msg)))
    }
}
