package dorvalix.direct.vm

import android.os.Environment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dao.AppDao
import app.dao.DirectDao
import com.tencent.mmkv.MMKV
import dorvalix.direct.DirectApp
import dorvalix.direct.R
import dorvalix.direct.model.AppDatabase
import dorvalix.direct.model.entity.BackupEntity
import helper.GsonHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import util.getVersionName
import java.io.File

/**
 * The backup screen's state: the status line, the result of a backup or of reading a backup
 * (a message, or the BackupEntity read), the result of a restore, and the WebDAV connection test.
 */
class WebDavViewModel : ViewModel() {

    val appDao: AppDao = AppDatabase.getInstance(DirectApp.app).appDao()
    val directDao: DirectDao = AppDatabase.getInstance(DirectApp.app).directDao()

    @JvmField
    val statusText = MutableLiveData<String>()
    val backupResult = MutableLiveData<Result<Any>>()
    val restoreResult = MutableLiveData<Result<String>>()
    val connected = MutableLiveData<Boolean>()

    /**
     * Writes the backup (the same file as the cloud backup) to Download/Direct in the shared
     * storage and posts the path, or backup_failed.
     */
    fun backupToLocal() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val mmkvDir = File(DirectApp.app.cacheDir, "mmkv_backup")
                if (mmkvDir.exists()) mmkvDir.deleteRecursively()
                MMKV.backupAllToDirectory(mmkvDir.path)
                val mmkv = File(mmkvDir, "mmkv.default").takeIf { it.exists() }?.readBytes()
                val mmkvCrc = File(mmkvDir, "mmkv.default.crc").takeIf { it.exists() }?.readBytes()
                val backup = BackupEntity(getVersionName(DirectApp.app), System.currentTimeMillis(),
                    appDao.getAll(), directDao.getAll(), mmkv, mmkvCrc)
                val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Direct")
                dir.mkdirs()
                val file = File(dir, "backup_${backup.time}.direct")
                file.writeText(GsonHolder.gson.toJson(backup))
                backupResult.postValue(Result.success(DirectApp.app.getString(R.string.local_backup_saved, file.path)))
            } catch (e: Exception) {
                backupResult.postValue(Result.failure(Exception(DirectApp.app.getString(R.string.backup_failed))))
            }
        }
    }
}
