/*
 * Stand-in for com.daasuu:EasingInterpolator 1.3.0 (ShineButton's dependency, not served by Maven
 * Central): the one curve ShineButton asks for, quartic ease-out.
 */
package com.daasuu.ei

import android.view.animation.Interpolator

enum class Ease { QUART_OUT }

class EasingInterpolator(private val ease: Ease) : Interpolator {

    override fun getInterpolation(input: Float): Float = when (ease) {
        Ease.QUART_OUT -> (1 - input).let { 1 - it * it * it * it }
    }
}
