package app.direct

import android.Manifest
import app.support.CompatUtils
import k9.z

class UsagePermissionRequester(private val activity: DirectEditFragment) : () -> Unit {
    /**
     * Requests usage-stats access through the fragment's current host activity.
     */
    override fun invoke() {
        val request = z(activity.activity)
        request.a(Manifest.permission.PACKAGE_USAGE_STATS)
        request.b(CompatUtils())
    }
}
