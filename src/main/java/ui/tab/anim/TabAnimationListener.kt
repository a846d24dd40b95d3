/*
 * Drives a tab's animation frame by frame: type 0 scales a TabItemState's view uniformly from a
 * Float animator, while any other type sets an AnimatedTabItemView's background color from an Int
 * animator.
 */
package ui.tab.anim

import android.animation.ValueAnimator
import com.iammert.library.AnimatedTabItemView

/**
 * The target must suit the type, or the casts throw.
 */
class TabAnimationListener(val type: Int,
                           val target: Any)
    : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            0 -> {
                val state = target as TabItemState
                val value = animation.animatedValue as Float
                state.view.scaleX = value
                state.view.scaleY = value
            }
            else -> {
                val view = target as AnimatedTabItemView
                view.setBackgroundColor(animation.animatedValue as Int)
                view.postInvalidate()
            }
        }
    }
}
