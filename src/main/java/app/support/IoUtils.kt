@file:JvmName("IoUtils")

package app.support

import android.graphics.BitmapFactory
import android.util.Base64
import android.widget.ImageView
import com.bumptech.glide.Glide
import dorvalix.direct.R
import dorvalix.direct.model.entity.DirectEntity

/**
 * Shows a direct's or engine's icon: the stored Base64 icon (localIcon) first, then the icon
 * address (iconUrl, loaded by Glide), then the icon of the app it belongs to, else the add icon.
 */
fun ImageView.loadIcon(entity: DirectEntity) {
    val bytes = entity.localIcon.takeIf { it.isNotEmpty() }
        ?.let { runCatching { Base64.decode(it, Base64.DEFAULT) }.getOrNull() }
    val bitmap = bytes?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
    when {
        bitmap != null -> setImageBitmap(bitmap)
        !entity.iconUrl.isNullOrEmpty() -> Glide.with(this).load(entity.iconUrl).into(this)
        else -> {
            val icon = runCatching { context.packageManager.getApplicationIcon(entity.packageName) }.getOrNull()
            if (icon != null) setImageDrawable(icon) else setImageResource(R.drawable.ic_circlr_add)
        }
    }
}
