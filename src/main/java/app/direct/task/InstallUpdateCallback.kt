package app.direct.task

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log

import androidx.fragment.app.FragmentActivity

import com.azhon.appupdate.service.DownloadService

import java.lang.ref.SoftReference

import dorvalix.direct.R
import dorvalix.direct.model.entity.UpdateCheckEntity

class InstallUpdateCallback(
    activity: FragmentActivity,
    private val entity: UpdateCheckEntity
) : (Any) -> Unit {

    private val activity: Activity = activity

    override fun invoke(dialog: Any) {
        // Later steps call get() on this reference and use the result without a null check.
        o3.a_2.l = SoftReference<Context>(activity)
        // lazily create the shared manager instance
        if (o3.a_2.m == null) {
            // Checked again under the lock so concurrent callers create only one instance.
            synchronized(o3.a_2::class.java) {
                if (o3.a_2.m == null) {
                    o3.a_2.m = o3.a_2()
                }
            }
        }
        val manager = o3.a_2.m
        // Must be non-empty and end in .apk, or the checks below refuse to download.
        manager.b = "Direct.apk"
        manager.a = entity.updateEntity!!.apkUrl
        // Any value but -1 passes the icon check below.
        manager.d = R.mipmap.ic_launcher
        manager.j = entity.updateEntity!!.md5
        // check the download parameters
        val paramsValid = if (TextUtils.isEmpty(manager.a)) {
            Log.e("AppUpdate.DownloadManager", "apkUrl can not be empty!")
            false
        } else if (TextUtils.isEmpty(manager.b)) {
            Log.e("AppUpdate.DownloadManager", "apkName can not be empty!")
            false
        } else if (!manager.b.endsWith(".apk")) {
            Log.e("AppUpdate.DownloadManager", "apkName must endsWith .apk!")
            false
        } else {
            // Downloads go to the external cache directory; if it is unavailable the !! throws.
            manager.c = o3.a_2.l.get().externalCacheDir!!.path
            if (manager.d != -1) {
                a6.z.i0 = o3.a_2.l.get().packageName + ".fileProvider"
                if (manager.e == null) {
                    manager.e = l3.a_2()
                }
                true
            } else {
                Log.e("AppUpdate.DownloadManager", "smallIcon can not be empty!")
                false
            }
        }
        if (paramsValid) {
            // without a version code the download starts right away
            val downloadDirectly = if (manager.f == Int.MIN_VALUE) {
                true
            } else {
                // A missing description is only logged; the version comparison still runs.
                if (TextUtils.isEmpty(manager.h)) {
                    Log.e("AppUpdate.DownloadManager", "apkDescription can not be empty!")
                }
                false
            }
            if (downloadDirectly) {
                o3.a_2.l.get().startService(Intent(o3.a_2.l.get(), DownloadService::class.java))
            } else {
                val apkVersionCode = manager.f
                val context = o3.a_2.l.get()
                // If the package lookup fails, 1 is used, so a higher apk version still shows the
                // dialog.
                var currentVersionCode = 1
                try {
                    currentVersionCode =
                        context.packageManager.getPackageInfo(context.packageName, 0).versionCode
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Only a strictly higher version shows the dialog; equal or lower only logs.
                if (apkVersionCode > currentVersionCode) {
                    m3.a_2(o3.a_2.l.get()).show()
                } else {
                    Log.e("AppUpdate.DownloadManager", "\u5f53\u524d\u5df2\u662f\u6700\u65b0\u7248\u672c")
                }
            }
        }
    }

}
