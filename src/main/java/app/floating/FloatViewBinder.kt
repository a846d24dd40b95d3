/*
 * Prepares a floating window's view once it is inflated. It tints the bar, sizes the two circle
 * windows and loads their icon, then attaches the touch and long-click handlers. Both handlers
 * receive the same moveState box, so a change the long-click handler makes to it can be seen by
 * the touch listener.
 */
package app.floating

import android.view.View
import android.widget.FrameLayout
import de.hdodenhof.circleimageview.CircleImageView
import com.lzf.easyfloat.interfaces.OnInvokeView
import floatwindow.FloatBuilder
import floatwindow.FloatWindowManager
import imageutil.dpToPx
import dorvalix.direct.R
import refs.BooleanBox
import refs.CoordinateBox
import app.settings.AppSettings

class FloatViewBinder(
    val tag: String,
    val applyTarget: FloatBuilder,
    val moveState: BooleanBox,
    val startX: CoordinateBox,
    val startY: CoordinateBox
) : OnInvokeView {
    override fun invoke(view: View) {
        // The bar color is applied only when colorStatusBar is 0. Any other value leaves the bar
        // as it was laid out.
        if (AppSettings.colorStatusBar == 0) {
            view.findViewById<View>(R.id.barView)?.setBackgroundColor(AppSettings.strokeColor)
        }
        // Only the two circle window tags are resized. Width and height both come from sidebarSize
        // converted from dp to pixels.
        if (tag == "left_circle_float_window" || tag == "right_circle_float_window") {
            val root = view.findViewById<FrameLayout>(R.id.floatRoot)
            // The cast requires floatRoot to sit inside a FrameLayout; with any other parent it
            // throws ClassCastException.
            val lp = root.layoutParams as FrameLayout.LayoutParams
            lp.width = dpToPx(AppSettings.sidebarSize).toInt()
            lp.height = dpToPx(AppSettings.sidebarSize).toInt()
            root.layoutParams = lp
            val circle = view.findViewById<CircleImageView>(R.id.circleView)
            FloatWindowManager.loadIcon(circle)
        }
        view.setOnTouchListener(FloatWindowManager.DragTouchListener(applyTarget, moveState, startX, startY))
        view.setOnLongClickListener(FloatLongClickListener(moveState, tag))
    }
}
