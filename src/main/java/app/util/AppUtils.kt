package app.util

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import androidx.viewbinding.ViewBindings
import java.io.Reader

object AppUtils {

    /** The first view with [id] below [rootView]; the view bindings look their views up with it. */
    @JvmStatic
    fun <T : View> findDescendantById(rootView: View, id: Int): T? = ViewBindings.findChildViewById(rootView, id)

    @JvmStatic
    fun isAppInstalled(context: Context, packageName: String): Boolean = try {
        context.packageManager.getApplicationInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    @JvmStatic
    fun isSystemApp(context: Context, packageName: String): Boolean = try {
        context.packageManager.getApplicationInfo(packageName, 0).flags and ApplicationInfo.FLAG_SYSTEM != 0
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    @JvmStatic
    fun isAppEnabled(context: Context, packageName: String): Boolean = try {
        context.packageManager.getApplicationInfo(packageName, 0).enabled
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    @JvmStatic
    fun readText(reader: Reader): String = reader.use { it.readText() }

    /** Starts the app's launcher activity; false when it has none (not installed, or frozen). */
    @JvmStatic
    fun launchApp(context: Context, packageName: String): Boolean {
        val intent = context.packageManager.getLaunchIntentForPackage(packageName) ?: return false
        return try {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            true
        } catch (e: Exception) {
            false
        }
    }

    /** A launch that failed is retried through the freezer apps only for an installed app. */
    @JvmStatic
    fun shouldSkipFallback(context: Context, packageName: String): Boolean = !isAppInstalled(context, packageName)

    /** Opens [url] in the browser [browserPackage], or in the system's choice when it is empty. */
    @JvmStatic
    fun openUrl(context: Context, url: String, browserPackage: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (browserPackage.isNotEmpty() && isAppInstalled(context, browserPackage)) {
            intent.setPackage(browserPackage)
        }
        context.startActivity(intent)
    }

    /** The bitmap as PNG bytes (the stored sidebar icon). */
    fun toByteArray(bitmap: android.graphics.Bitmap): ByteArray =
        java.io.ByteArrayOutputStream().also { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
}
