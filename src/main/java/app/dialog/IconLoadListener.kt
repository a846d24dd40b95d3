/*
 * Handles the result of loading an icon from an address. On success it records that address as the
 * dialog's icon path and shows the bitmap on the UI thread. On failure it shows a text toast.
 */
package app.dialog

import android.graphics.Bitmap
import app.toast.ToastHelper
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class IconLoadListener(
    private val engineDialog: EngineEditDialog,
    private val imgPath: String
) : RequestListener<Bitmap> {

    override fun onResourceReady(
        resource: Bitmap,
        model: Any?,
        target: Target<Bitmap>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        // The path is set only here, so a failed load leaves the previous icon path in place.
        engineDialog.iconPath = imgPath
        engineDialog.activity.runOnUiThread {
            engineDialog.showIcon(resource)
        }
        // Returning true tells Glide the event is handled, so the target itself is not notified.
        return true
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Bitmap>?,
        isFirstResource: Boolean
    ): Boolean {
        ToastHelper.showText("图片加载失败")
        return true
    }
}
