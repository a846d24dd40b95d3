package imageutil

import dorvalix.direct.DirectApp

/** [dp] in pixels on this screen. */
fun dpToPx(dp: Number): Float = dp.toFloat() * DirectApp.app.resources.displayMetrics.density
