/*
 * Builds white row backgrounds that react to presses, choosing which corners are rounded.
 * buildButtonDrawable maps two flags to one of three rounded selectors or a square one. Every
 * selector pairs a pressed white at alpha 170 with a plain white default. Each call creates new
 * drawables, so no two views share one instance or its state.
 */
package app.dialog

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import androidx.core.content.ContextCompat
import app.settings.AppSettings
import dorvalix.direct.DirectApp
import dorvalix.direct.R
import app.util.SetupHelper

/** Rounded press-state row backgrounds; callers write ButtonDrawables.roundedSelector() etc. */
object ButtonDrawables {
/**
 * Both flags round all four corners. Left alone rounds the bottom corners and right alone the top
 * corners, as the selectors below are written. Neither flag gives square corners.
 */
fun buildButtonDrawable(left: Boolean, right: Boolean): StateListDrawable = when {
    left && right -> roundedSelector()
    left -> bottomCornerSelector()
    right -> topCornerSelector()
    else -> StateListDrawable().apply {
        // Pressed state: the normal colour at alpha 170
        addState(intArrayOf(android.R.attr.state_pressed), GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            val white = ContextCompat.getColor(DirectApp.app, R.color.white)
            setColor(Color.argb(170, Color.red(white), Color.green(white), Color.blue(white)))
        })
        // The empty state set matches every state, so it must be added after the pressed one,
        // because StateListDrawable uses the first state that matches.
        addState(IntArray(0), GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(ContextCompat.getColor(DirectApp.app, R.color.white))
        })
    }
}

/**
 * Evaluated once, when the object is first used; every selector uses it for both radius values of
 * each rounded corner.
 */
val cornerRadius = SetupHelper.dp(10)

/**
 * Private and fully rounded, filled with AppSettings.themeColor as read once at object
 * initialization, so a later theme change does not reach it.
 */
private val cornerDrawable = GradientDrawable().apply {
    shape = GradientDrawable.RECTANGLE
    cornerRadii = floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius)
    setColor(AppSettings.themeColor)
}

/**
 * cornerRadii holds x,y pairs for top-left, top-right, bottom-right and bottom-left, so making
 * only the first four values nonzero rounds just the top edge.
 */
fun topCornerSelector(): StateListDrawable = StateListDrawable().apply {
    addState(intArrayOf(android.R.attr.state_pressed), GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        cornerRadii = floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0f, 0f, 0f, 0f)
        val white = ContextCompat.getColor(DirectApp.app, R.color.white)
        setColor(Color.argb(170, Color.red(white), Color.green(white), Color.blue(white)))
    })
    addState(IntArray(0), GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        cornerRadii = floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0f, 0f, 0f, 0f)
        setColor(ContextCompat.getColor(DirectApp.app, R.color.white))
    })
}

/**
 * Mirror of topCornerSelector: the last four radii round only the bottom-right and bottom-left
 * corners.
 */
fun bottomCornerSelector(): StateListDrawable = StateListDrawable().apply {
    addState(intArrayOf(android.R.attr.state_pressed), GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, cornerRadius, cornerRadius, cornerRadius, cornerRadius)
        val white = ContextCompat.getColor(DirectApp.app, R.color.white)
        setColor(Color.argb(170, Color.red(white), Color.green(white), Color.blue(white)))
    })
    addState(IntArray(0), GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, cornerRadius, cornerRadius, cornerRadius, cornerRadius)
        setColor(ContextCompat.getColor(DirectApp.app, R.color.white))
    })
}

fun roundedSelector(): StateListDrawable = StateListDrawable().apply {
    addState(intArrayOf(android.R.attr.state_pressed), GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        cornerRadii = floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius)
        val white = ContextCompat.getColor(DirectApp.app, R.color.white)
        setColor(Color.argb(170, Color.red(white), Color.green(white), Color.blue(white)))
    })
    addState(IntArray(0), GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        cornerRadii = floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius)
        setColor(ContextCompat.getColor(DirectApp.app, R.color.white))
    })
}
}
