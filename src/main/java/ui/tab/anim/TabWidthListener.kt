/*
 * Animates a tab's width: type 0 only fades a TabItemStateAlt's view, while other types resize an
 * AnimatedTabItemView and recompute its C, D, E and v fields each frame before redrawing.
 */
package ui.tab.anim

import android.animation.ValueAnimator
import com.iammert.library.AnimatedTabItemView

class TabWidthListener(val type: Int,
                       val target: Any)
    : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            0 -> {
                val state = target as TabItemStateAlt
                state.view.alpha = animation.animatedValue as Float
            }
            else -> {
                val view = target as AnimatedTabItemView
                val v = animation.animatedValue as Float
                val params = view.layoutParams
                params.width = v.toInt()
                view.layoutParams = params
                view.C = v
                // D moves 15% of the way from p toward v; with p 100 and v 200, D is 115 and E is
                // 57.5.
                view.D = (view.p + (v - view.p) * 0.15).toFloat()
                view.E = view.D / 2
                view.v?.set(0f, 0f, v, view.D)
                view.postInvalidate()
            }
        }
    }
}
