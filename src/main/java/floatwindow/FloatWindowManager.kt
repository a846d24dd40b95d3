package floatwindow

import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import dorvalix.direct.DirectApp
import dorvalix.direct.R

/**
 * The sidebar float windows, one per tag, added to the WindowManager over other apps.
 */
object FloatWindowManager {

    val windows = HashMap<String, View>()

    /**
     * Shows the float window for [tag] at the left or right edge ("left_float_window" /
     * "right_float_window"), draggable when [dragEnable]. Needs the overlay permission.
     */
    fun setup(tag: String, dragEnable: Boolean) {
        val context = DirectApp.app
        if (windows.containsKey(tag) || !Settings.canDrawOverlays(context)) return
        val view = View(context).apply {
            setBackgroundColor(ContextCompat.getColor(context, R.color.sidebar_color))
        }
        val params = WindowManager.LayoutParams(
            context.resources.getDimensionPixelSize(R.dimen.sidebar_width),
            context.resources.getDimensionPixelSize(R.dimen.sidebar_height),
            if (Build.VERSION.SDK_INT >= 26) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            else @Suppress("DEPRECATION") WindowManager.LayoutParams.TYPE_PHONE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        ).apply {
            gravity = (if (tag == "left_float_window") Gravity.START else Gravity.END) or Gravity.CENTER_VERTICAL
        }
        if (dragEnable) {
            view.setOnTouchListener(DragListener(params))
        }
        windowManager(context).addView(view, params)
        windows[tag] = view
    }

    private fun windowManager(context: Context) =
        context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

    private class DragListener(val params: WindowManager.LayoutParams) : View.OnTouchListener {
        private var lastY = 0f
        override fun onTouch(v: View, event: android.view.MotionEvent): Boolean {
            when (event.actionMasked) {
                android.view.MotionEvent.ACTION_DOWN -> lastY = event.rawY
                android.view.MotionEvent.ACTION_MOVE -> {
                    params.y += (event.rawY - lastY).toInt()
                    lastY = event.rawY
                    windowManager(v.context).updateViewLayout(v, params)
                }
            }
            return false
        }
    }
}
