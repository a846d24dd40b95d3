package util

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import app.dao.PackageEvent
import app.event.AppEvents
import app.settings.AppSettings
import app.util.AppUtils
import app.util.ToastUtil
import com.topjohnwu.superuser.Shell
import dorvalix.direct.DirectApp
import dorvalix.direct.R
import dorvalix.direct.model.entity.AppDirect
import dorvalix.direct.model.entity.DirectEntity
import dorvalix.direct.model.entity.RecentEntity
import dorvalix.direct.ui.DirectActivity
import event.DirectIdEvent

object DirectUtils {

    /**
     * Opens a direct: an engine (isSearch 1) searches [query] in the chosen browser; any other
     * direct starts its scheme, through the root shell when its execMode is 1.
     */
    @JvmStatic
    fun launchDirect(entity: DirectEntity, context: Context, query: String) {
        try {
            if (entity.isSearch == 1) {
                val url = String.format(entity.searchUrl ?: "", Uri.encode(query))
                AppUtils.openUrl(context, url, AppSettings.browser)
            } else if (entity.execMode == 1) {
                val result = Shell.cmd("am start -a android.intent.action.VIEW -d '${entity.scheme}'").exec()
                if (!result.isSuccess) ToastUtil.show(R.string.scheme_unavaliable)
            } else {
                val intent = Intent.parseUri(entity.scheme, Intent.URI_INTENT_SCHEME)
                context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        } catch (e: Exception) {
            ToastUtil.show(R.string.scheme_unavaliable)
        }
    }

    /** Opens a recent or starred item from the main screen and records the use. */
    @JvmStatic
    fun openApp(activity: DirectActivity, recent: RecentEntity) {
        recent.go()
        AppEvents.post(if (recent.type == 0) PackageEvent(recent.packageName) else DirectIdEvent(recent.directId))
        if (AppSettings.closeAfterLaunch) activity.finish()
    }

    /** Opens an app's activity (an AppDirect) to try it. */
    @JvmStatic
    fun jumpToDirect(context: Context, direct: AppDirect) {
        try {
            context.startActivity(Intent.parseUri(direct.uri, Intent.URI_INTENT_SCHEME).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: Exception) {
            ToastUtil.show(R.string.scheme_unavaliable)
        }
    }

    /**
     * Asks the launcher to pin a shortcut that opens the direct's scheme, with the direct's stored
     * icon (the app icon when none is stored). Returns false when the launcher can't pin shortcuts.
     */
    fun createShortcut(entity: DirectEntity): Boolean {
        val context = DirectApp.app
        if (!ShortcutManagerCompat.isRequestPinShortcutSupported(context)) return false
        val bytes = entity.localIcon.takeIf { it.isNotEmpty() }?.let { Base64.decode(it, Base64.DEFAULT) }
        val bitmap = bytes?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        val icon = bitmap?.let { IconCompat.createWithBitmap(it) }
            ?: IconCompat.createWithResource(context, R.mipmap.ic_launcher)
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(entity.scheme))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val shortcut = ShortcutInfoCompat.Builder(context, "direct_${entity.id}")
            .setShortLabel(entity.label.ifEmpty { entity.scheme })
            .setIcon(icon)
            .setIntent(intent)
            .build()
        return ShortcutManagerCompat.requestPinShortcut(context, shortcut, null)
    }
}
