/*
 * Shows a loaded app icon in its image view and caches a bitmap copy of it. Failures do nothing,
 * and both callbacks return true.
 */
package app.floating

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.load.engine.GlideException
import imageload.ImageLoadListener
import imageutil.toBitmap
import dorvalix.direct.model.entity.DirectEntity
import storage.IconCache

class AppIconLoadListener(
    val imageView: ImageView,
    val entity: DirectEntity
) : ImageLoadListener<Drawable> {
    override fun onLoaded(drawable: Drawable): Boolean {
        imageView.setImageDrawable(drawable)
        // The cache key is the package name followed directly by the label, with no separator
        // between them.
        IconCache.put(entity.packageName + entity.label, drawable.toBitmap())
        return true
    }
    
    override fun onFailed(e: GlideException?): Boolean {
        return true
    }
}
