/*
 * A no-argument callable that asks PermissionX for the usage-stats permission and passes, as the
 * request callback, a CompatUtils built around hintText from the activity's view model.
 */
package app.direct

import android.Manifest
import app.support.CompatUtils
import com.permissionx.guolindev.PermissionX
import dorvalix.direct.ui.DirectActivity

class UsagePermissionRequester(private val fragment: DirectEditFragment) : () -> Unit {
    override fun invoke() {
        val request = PermissionX.init(fragment.requireActivity())
            .permissions(Manifest.permission.PACKAGE_USAGE_STATS)
        request.request(CompatUtils((fragment.requireActivity() as DirectActivity).viewModel.hintText))
    }
}
