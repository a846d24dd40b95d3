package util

import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import dorvalix.direct.DirectApp
import dorvalix.direct.R
import dorvalix.direct.model.entity.DirectEntity

/** Directs: opening them and pinning them to the launcher. */
object DirectUtils {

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
