package app.support

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream

/**
 * App-wide helpers.
 */
object AppUtils {

    /** PNG bytes of a bitmap (stored Base64 in the icon columns). */
    fun bitmapToBytes(bitmap: Bitmap): ByteArray =
        ByteArrayOutputStream().use { out ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
            out.toByteArray()
        }
}
