/*
 * Converts dp to pixels using DirectApp.app's density, so it works only once the Application has
 * set app, and draws a drawable into a bitmap of a given size.
 */
package app.util

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import dorvalix.direct.DirectApp

object SetupHelper {
    /** [value] dp in pixels for the screen's density. */
    @JvmStatic
    fun dp(value: Int): Float = value * DirectApp.app.resources.displayMetrics.density

    @JvmStatic
    fun toBitmap(drawable: Drawable, width: Int, height: Int): Bitmap = drawable.toBitmap(width, height)
}
