package ui

import android.content.res.Resources

/** Screen-size helper: dp to pixels at the device density. */
object SetupHelper {
    fun scale(dp: Int): Float = dp * Resources.getSystem().displayMetrics.density
}
