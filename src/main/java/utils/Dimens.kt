package utils

import android.content.res.Resources
import android.util.TypedValue

/** This many dp in pixels. */
val Int.dp: Float
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), Resources.getSystem().displayMetrics)
