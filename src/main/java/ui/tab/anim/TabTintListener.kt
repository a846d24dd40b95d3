/*
 * Animates a tab's tint: type 0 fades a TabItemState's view from a Float animator, while other
 * types recolor F's background from an Int animator.
 */
package ui.tab.anim

import android.animation.ValueAnimator
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import com.iammert.library.AnimatedTabItemView

class TabTintListener(val type: Int,
                      val target: Any)
    : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            0 -> {
                val state = target as TabItemState
                state.view.alpha = animation.animatedValue as Float
            }
            else -> {
                val view = target as AnimatedTabItemView
                // SRC_IN keeps the drawable's shape and replaces its colors; if F or its
                // background is null, only the invalidate runs.
                view.F?.background?.colorFilter = PorterDuffColorFilter(
                        animation.animatedValue as Int, PorterDuff.Mode.SRC_IN)
                view.postInvalidate()
            }
        }
    }

}
