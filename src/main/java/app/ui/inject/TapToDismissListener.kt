/*
 * Closes the activity on any single tap and returns true to mark the tap as handled.
 */
package app.ui.inject

import android.view.GestureDetector
import android.view.MotionEvent
import dorvalix.direct.ui.DirectActivity

/**
 * 点击就关闭窗口的手势监听
 */
class TapToDismissListener(private val activity: DirectActivity) : GestureDetector.SimpleOnGestureListener() {
  override fun onSingleTapUp(e: MotionEvent) = true.also {
    activity.finish()
  }
}
