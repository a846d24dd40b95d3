/* Firebase's FirebaseCommonRegistrar (a = the installer-package extractor). Stand-in named only by library-internal branches of app/dispatch/MultiAdapter.kt and ViewAdapter.kt (kept, never run by the app). */
package com.google.firebase

import android.content.Context

object FirebaseCommonRegistrar {
    @JvmStatic
    fun a(context: Context): String? = context.packageManager.getInstallerPackageName(context.packageName)
}
