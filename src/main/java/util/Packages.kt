/*
 * Checks installation by looking up the package info. Null, empty or unknown names give false.
 */
package util

import android.content.Context
import android.content.pm.PackageManager

/** Whether the package is installed. */
fun Context.isInstalled(packageName: String?): Boolean {
    if (packageName.isNullOrEmpty()) return false
    return try {
        packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
