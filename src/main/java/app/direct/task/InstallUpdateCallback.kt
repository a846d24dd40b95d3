/*
 * Configures the shared DownloadManager singleton for the offered APK and starts the update. It
 * points the manager's context at the activity, fills in name, URL, icon and MD5 from the update
 * entity, and validates them. It then sets the download path, file-provider authority and HTTP
 * client. Finally it either starts DownloadService directly or, when apkVersionCode exceeds the
 * installed version, shows the library's UpdateDialog. The entity must carry a non-null
 * updateEntity, or the !! reads throw.
 */
package app.direct.task

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log

import androidx.fragment.app.FragmentActivity

import com.azhon.appupdate.config.Constant
import com.azhon.appupdate.dialog.UpdateDialog
import com.azhon.appupdate.manager.DownloadManager
import com.azhon.appupdate.manager.HttpDownloadManager
import com.azhon.appupdate.service.DownloadService

import java.lang.ref.SoftReference

import dorvalix.direct.R
import dorvalix.direct.model.entity.UpdateCheckEntity

class InstallUpdateCallback(
    private val activity: FragmentActivity,
    private val entity: UpdateCheckEntity
) : (Any) -> Unit {

    override fun invoke(dialog: Any) {
        DownloadManager.context = SoftReference<Context>(activity)
        // lazily create the shared manager instance
        if (DownloadManager.manager == null) {
            // Double-checked locking: the second null test inside the lock keeps two threads that
            // both saw null from each creating a manager.
            synchronized(DownloadManager::class.java) {
                if (DownloadManager.manager == null) {
                    DownloadManager.manager = DownloadManager()
                }
            }
        }
        val manager = DownloadManager.manager
        manager.apkName = "Direct.apk"
        manager.apkUrl = entity.updateEntity!!.apkUrl
        manager.smallIcon = R.mipmap.ic_launcher
        manager.apkMD5 = entity.updateEntity!!.md5
        // check the download parameters
        val paramsValid = if (TextUtils.isEmpty(manager.apkUrl)) {
            Log.e("AppUpdate.DownloadManager", "apkUrl can not be empty!")
            false
        } else if (TextUtils.isEmpty(manager.apkName)) {
            Log.e("AppUpdate.DownloadManager", "apkName can not be empty!")
            false
        } else if (!manager.apkName.endsWith(".apk")) {
            Log.e("AppUpdate.DownloadManager", "apkName must endsWith .apk!")
            false
        } else {
            // Downloads go to the app's external cache directory; the !! calls throw if the soft
            // reference was cleared or external storage is unavailable.
            manager.downloadPath = DownloadManager.context.get()!!.externalCacheDir!!.path
            if (manager.smallIcon != -1) {
                Constant.AUTHORITIES = DownloadManager.context.get()!!.packageName + ".fileProvider"
                if (manager.httpManager == null) {
                    manager.httpManager = HttpDownloadManager()
                }
                true
            } else {
                Log.e("AppUpdate.DownloadManager", "smallIcon can not be empty!")
                false
            }
        }
        if (paramsValid) {
            // without a version code the download starts right away
            val downloadDirectly = if (manager.apkVersionCode == Int.MIN_VALUE) {
                true
            } else {
                if (TextUtils.isEmpty(manager.apkDescription)) {
                    Log.e("AppUpdate.DownloadManager", "apkDescription can not be empty!")
                }
                false
            }
            if (downloadDirectly) {
                DownloadManager.context.get()!!.startService(Intent(DownloadManager.context.get()!!, DownloadService::class.java))
            } else {
                val apkVersionCode = manager.apkVersionCode
                val context = DownloadManager.context.get()!!
                // Defaults to 1 when the package lookup throws, so any apkVersionCode above 1 then
                // shows the dialog.
                var currentVersionCode = 1
                try {
                    currentVersionCode =
                        context.packageManager.getPackageInfo(context.packageName, 0).versionCode
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (apkVersionCode > currentVersionCode) {
                    UpdateDialog(DownloadManager.context.get()!!).show()
                } else {
                    Log.e("AppUpdate.DownloadManager", "\u5f53\u524d\u5df2\u662f\u6700\u65b0\u7248\u672c")
                }
            }
        }
    }

}
