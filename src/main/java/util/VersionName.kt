package util

import android.content.Context

/**
 * The app's versionName from the package manager ("" when it has none).
 */
fun getVersionName(context: Context): String =
    context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
