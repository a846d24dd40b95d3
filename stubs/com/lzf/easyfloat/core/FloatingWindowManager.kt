/*
 * Stand-in for EasyFloat's core.FloatingWindowManager and FloatingWindowHelper (see ../EasyFloat.kt),
 * internal in the library: the windows by tag, each added to and removed from the WindowManager.
 */
package com.lzf.easyfloat.core

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PixelFormat
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import com.lzf.easyfloat.data.FloatConfig

/**
 * Windows are kept by tag, a null tag meaning the default one; a second create for a tag already
 * shown does nothing, and dismiss removes the view at once with no exit animation, so force, which
 * in EasyFloat skips that animation, changes nothing here.
 */
object FloatingWindowManager {
    private const val DEFAULT_TAG = "default"
    val windowMap = LinkedHashMap<String, FloatingWindowHelper>()

    fun create(context: Context, config: FloatConfig) {
        val tag = config.floatTag ?: DEFAULT_TAG
        config.floatTag = tag
        // The library asks for the permission here; the stand-in only shows a window it may show.
        if (windowMap.containsKey(tag) || !Settings.canDrawOverlays(context)) return
        windowMap[tag] = FloatingWindowHelper(context, config).also { it.createWindow() }
    }

    fun dismiss(tag: String? = null, force: Boolean = false) {
        windowMap.remove(tag ?: DEFAULT_TAG)?.remove()
    }

    fun getHelper(tag: String?): FloatingWindowHelper? = windowMap[tag ?: DEFAULT_TAG]
}

class FloatingWindowHelper(val context: Context, val config: FloatConfig) {
    private val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val params = WindowManager.LayoutParams()
    lateinit var frameLayout: FrameLayout

    fun createWindow() {
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        params.format = PixelFormat.RGBA_8888
        params.gravity = Gravity.START or Gravity.TOP
        params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        params.width = WindowManager.LayoutParams.WRAP_CONTENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        frameLayout = ParentFrameLayout(context)
        val layoutView = LayoutInflater.from(context).inflate(config.layoutId!!, frameLayout, true)
            .let { (it as FrameLayout).getChildAt(0) }
        config.layoutView = layoutView
        config.invokeView?.invoke(layoutView)
        place()
        windowManager.addView(frameLayout, params)
    }

    /** At the given location, else where the gravity and offsets put it on the screen. */
    private fun place() {
        val location = config.locationPair
        if (location != null) {
            params.x = location[0]
            params.y = location[1]
            return
        }
        frameLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val metrics = context.resources.displayMetrics
        val gravity = config.gravity
        params.x = config.offsetX + when (gravity and Gravity.HORIZONTAL_GRAVITY_MASK) {
            Gravity.END, Gravity.RIGHT -> metrics.widthPixels - frameLayout.measuredWidth
            Gravity.CENTER_HORIZONTAL -> (metrics.widthPixels - frameLayout.measuredWidth) / 2
            else -> 0
        }
        params.y = config.offsetY + when (gravity and Gravity.VERTICAL_GRAVITY_MASK) {
            Gravity.BOTTOM -> metrics.heightPixels - frameLayout.measuredHeight
            Gravity.CENTER_VERTICAL -> (metrics.heightPixels - frameLayout.measuredHeight) / 2
            else -> 0
        }
    }

    fun remove() {
        windowManager.removeView(frameLayout)
    }

    /** The window's root: follows each press, and moves the window while dragging is enabled. */
    @SuppressLint("ViewConstructor")
    private inner class ParentFrameLayout(context: Context) : FrameLayout(context) {
        private var lastX = 0f
        private var lastY = 0f

        override fun dispatchTouchEvent(event: MotionEvent): Boolean {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    lastX = event.rawX
                    lastY = event.rawY
                }
                MotionEvent.ACTION_MOVE -> if (config.dragEnable) {
                    params.x += (event.rawX - lastX).toInt()
                    params.y += (event.rawY - lastY).toInt()
                    lastX = event.rawX
                    lastY = event.rawY
                    config.isDrag = true
                    windowManager.updateViewLayout(this, params)
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (config.isDrag) {
                    config.isDrag = false
                    config.floatCallbacks?.builder?.dragEnd?.invoke(config.layoutView)
                }
            }
            return super.dispatchTouchEvent(event) || config.isDrag
        }
    }
}
