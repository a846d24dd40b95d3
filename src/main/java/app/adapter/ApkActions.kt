package app.adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.widget.Toast
import androidx.core.content.FileProvider
import dorvalix.direct.R
import dorvalix.direct.model.entity.AppEntity
import java.io.File

/**
 * What an app row's long-press menu (menu_app, ClickHandler 3) does: the app-result adapter's
 * onBackupApk / onShareApk call [backupApk] / [shareApk], openAppSetting calls [openAppSettings].
 */
object ApkActions {

    /** Copies the app's APK to <external files>/apk/<name>_<version>.apk, says where, and returns the copy. */
    fun backupApk(context: Context, app: AppEntity): File? {
        val copy = try {
            val source = File(context.packageManager.getApplicationInfo(app.packageName, 0).sourceDir)
            val dir = File(context.getExternalFilesDir(null), "apk").apply { mkdirs() }
            source.copyTo(File(dir, "${app.appName}_${app.versionName}.apk"), overwrite = true)
        } catch (e: Exception) {
            null
        }
        val message = if (copy == null) context.getString(R.string.apk_backup_failed)
        else context.getString(R.string.apk_backed_up, copy.path)
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        return copy
    }

    /** Backs the APK up and offers the copy to other apps through the FileProvider. */
    fun shareApk(context: Context, app: AppEntity) {
        val copy = backupApk(context, app) ?: return
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileProvider", copy)
        val send = Intent(Intent.ACTION_SEND)
            .setType("application/vnd.android.package-archive")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(
            Intent.createChooser(send, context.getString(R.string.share_apk)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    /** Opens the system's details screen of [packageName]. */
    fun openAppSettings(context: Context, packageName: String) {
        context.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
