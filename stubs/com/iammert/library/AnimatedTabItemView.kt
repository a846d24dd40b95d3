/*
 * Stand-in for iammert's AnimatedTabItemView (see AnimatedTabLayout.kt): the tab's icon on a
 * rounded background; selected (state 0) it is wider and in the active colours, collapsed
 * (state 1) in the inactive ones. The fields keep the names the app's listener uses.
 */
package com.iammert.library

import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import app.tabs.AnimatedTabItemConfig

class AnimatedTabItemView(context: Context) : ImageView(context) {

    /** 0 expanded, 1 collapsed. */
    @JvmField var x = 1
    /** Size, background colour and icon colour animators, played together by B. */
    @JvmField var y: ValueAnimator? = null
    @JvmField var z: ValueAnimator? = null
    @JvmField var A: ValueAnimator? = null
    @JvmField var B: AnimatorSet? = null
    /** The icon size; the background colours (q inactive, r active); the icon colours (s, t). */
    @JvmField var p = 0f
    @JvmField var q = 0
    @JvmField var r = 0
    @JvmField var s = 0
    @JvmField var t = 0

    private val background = GradientDrawable().apply { cornerRadius = 1000f }

    fun setConfig(config: AnimatedTabItemConfig) {
        setImageDrawable(config.drawable)
        p = config.size
        q = 0
        r = config.activeColor and 0x33FFFFFF
        s = config.inactiveColor
        t = config.activeColor
        setPadding(config.space, config.space, config.space, config.space)
        setBackground(background)
        y = ValueAnimator.ofFloat(p, p).apply {
            addUpdateListener { minimumWidth = (it.animatedValue as Float).toInt() + 2 * config.space; requestLayout() }
        }
        z = ValueAnimator.ofObject(ArgbEvaluator(), q, q).apply {
            addUpdateListener { background.setColor(it.animatedValue as Int) }
        }
        A = ValueAnimator.ofObject(ArgbEvaluator(), s, s).apply {
            addUpdateListener { setColorFilter(it.animatedValue as Int, PorterDuff.Mode.SRC_IN) }
        }
        B = AnimatorSet().apply { playTogether(y, z, A) }
        apply(p, q, s)
    }

    fun expand() {
        x = 0
        y?.setFloatValues(p, 2 * p)
        z?.setObjectValues(q, r)
        A?.setObjectValues(s, t)
        B?.start()
        apply(2 * p, r, t)
    }

    private fun apply(size: Float, backgroundColor: Int, iconColor: Int) {
        minimumWidth = size.toInt()
        background.setColor(backgroundColor)
        setColorFilter(iconColor, PorterDuff.Mode.SRC_IN)
    }
}
