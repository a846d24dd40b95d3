@file:JvmName("AppUtils")

package util

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat

/** The app's versionCode from its package info. */
fun Context.getVersionCode(): Long =
    PackageInfoCompat.getLongVersionCode(packageManager.getPackageInfo(packageName, 0))

/** The app's versionName from its package info ("" when the manifest has none). */
fun getVersionName(context: Context): String =
    context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
