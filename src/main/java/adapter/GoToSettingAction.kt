package adapter

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import dorvalix.direct.DirectApp
import dorvalix.direct.model.entity.DirectEntity
import util.DirectUtils

/**
 * The shortcut-permission dialog's settings button: asks the launcher to pin the direct's shortcut
 * and, when it refuses, opens this app's system settings, where the permission is granted.
 */
class GoToSettingAction(private val entity: DirectEntity) : () -> Unit {
    override fun invoke() {
        if (!DirectUtils.createShortcut(entity)) {
            val app = DirectApp.app
            app.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:${app.packageName}"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
