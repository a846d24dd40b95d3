package floatwindow

import android.graphics.BitmapFactory
import android.util.Base64
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import app.floating.Direction
import app.floating.EntityTypeTokens
import app.floating.FloatViewBinder
import app.floating.SlideDirection
import app.floating.StatusBarOffsetUpdater
import app.settings.AppSettings
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.core.FloatingWindowManager
import com.tencent.mmkv.MMKV
import de.hdodenhof.circleimageview.CircleImageView
import dorvalix.direct.DirectApp
import dorvalix.direct.R
import refs.BooleanBox
import refs.CoordinateBox
import kotlin.math.abs

/** The builder of one float window, which its view's listeners are given. */
typealias FloatBuilder = EasyFloat.Builder

/** One shown float window: its EasyFloat config. */
class FloatWindowEntry(@JvmField val config: com.lzf.easyfloat.data.FloatConfig)

/**
 * The sidebar float windows, one per tag: "left_float_window" / "right_float_window" (a bar at that
 * edge) and "left_circle_float_window" / "right_circle_float_window" (the sidebar icon in a circle).
 */
object FloatWindowManager {

    /** The tag of the sidebar window the settings ask for: its side and its shape (1 is the circle). */
    @JvmStatic
    fun floatTag(): String =
        (if (AppSettings.floatWindowSide() == 0) "left" else "right") +
                (if (AppSettings.sidebarShape == 1) "_circle" else "") + "_float_window"

    /**
     * Shows the float window for [tag] once, where it was last dragged to or else at its edge. The view's
     * long press enables dragging ([dragEnable]: the first press drags at once) until the finger is lifted.
     */
    @JvmStatic
    fun setup(tag: String, dragEnable: Boolean) {
        if (EasyFloat.isShow(tag)) return
        val builder = EasyFloat.with(DirectApp.app).setTag(tag).setDragEnable(dragEnable)
        val layout = when {
            tag.contains("circle") -> R.layout.float_window_circle
            tag.startsWith("left") -> R.layout.float_window
            else -> R.layout.float_window_right
        }
        builder.setLayout(layout, FloatViewBinder(tag, builder, BooleanBox(), CoordinateBox(), CoordinateBox()))
            .setGravity((if (tag.startsWith("left")) Gravity.START else Gravity.END) or Gravity.CENTER_VERTICAL)
            .registerCallback { dragEnd(StatusBarOffsetUpdater) }
        if (AppSettings.Y >= 0) {
            builder.setLocation(AppSettings.X, AppSettings.Y)
        }
        builder.show()
    }

    @JvmStatic
    fun get(tag: String): FloatWindowEntry? = FloatingWindowManager.getHelper(tag)?.let { FloatWindowEntry(it.config) }

    @JvmStatic
    fun dismiss(tag: String, force: Boolean) = EasyFloat.dismiss(tag, force)

    /** The sidebar icon chosen in the settings (Base64), else the app's icon. */
    @JvmStatic
    fun loadIcon(view: CircleImageView) {
        val icon = AppSettings.sidebarIcon
        if (icon.isEmpty()) {
            view.setImageResource(R.mipmap.ic_launcher)
        } else {
            val bytes = Base64.decode(icon, Base64.DEFAULT)
            view.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
        }
    }

    /**
     * Touches on a sidebar window. A press arms the long press ([moveState]); moving away first disarms
     * it. Dragging, which the long press enables, lasts until the finger is lifted. Lifted after such a
     * move without dragging, the longer axis of the move is a swipe, which opens the item bound to its
     * direction in GestureConfigActivity (`gesture_<DIRECTION>`), if any.
     */
    class DragTouchListener(
        val builder: FloatBuilder,
        val moveState: BooleanBox,
        val startX: CoordinateBox,
        val startY: CoordinateBox
    ) : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    moveState.value = true
                    startX.value = event.rawX
                    startY.value = event.rawY
                }
                MotionEvent.ACTION_MOVE -> {
                    val slop = ViewConfiguration.get(v.context).scaledTouchSlop
                    if (abs(event.rawX - startX.value) > slop || abs(event.rawY - startY.value) > slop) {
                        moveState.value = false
                    }
                }
                MotionEvent.ACTION_UP -> {
                    if (!moveState.value && !builder.config.dragEnable) {
                        val dx = event.rawX - startX.value
                        val dy = event.rawY - startY.value
                        val slide = if (abs(dx) > abs(dy)) SlideDirection(if (dx < 0) Direction.LEFT else Direction.RIGHT, abs(dx))
                        else SlideDirection(if (dy < 0) Direction.TOP else Direction.BOTTOM, abs(dy))
                        MMKV.defaultMMKV().getString("gesture_${slide.direction}", null)
                            ?.let { EntityTypeTokens.recentEntityType.fromJson(it)?.go() }
                    }
                    builder.config.dragEnable = false
                }
                MotionEvent.ACTION_CANCEL -> builder.config.dragEnable = false
            }
            return false
        }
    }
}
