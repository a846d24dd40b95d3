/*
 * Starts DirectService with overlays allowed and inspects the one window it adds through the
 * shadow WindowManager. The first test checks where the window is placed, that dragging needs a
 * long press first, and that FloatWindowManager.dismiss removes it. The second test stores gesture
 * bindings in MMKV and checks which activity a swipe starts. Touches are fed to the window's root
 * frame through dispatchTouchEvent.
 */
package floatwindow

import android.app.Application
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.WindowManager
import app.floating.EntityTypeTokens
import app.settings.AppSettings
import com.tencent.mmkv.MMKV
import dorvalix.direct.R
import dorvalix.direct.installApp
import dorvalix.direct.model.entity.RecentEntity
import dorvalix.direct.resetAppState
import dorvalix.direct.service.DirectService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl

/** The sidebar float window. */
@RunWith(RobolectricTestRunner::class)
class SidebarWindowTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * Every view added to the application's WindowManager, as the shadow records it.
     */
    private val windows get() = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(WindowManager::class.java)).views

    @Before
    fun setUp() {
        resetAppState()
        // Without overlay permission, the service would add no window and single() would throw.
        ShadowSettings.setCanDrawOverlays(true)
        AppSettings.firstLoad = false
    }

    /**
     * Builds a single-pointer event whose down time equals its event time, at x = 2 unless a value
     * is given.
     */
    private fun touch(view: android.view.View, action: Int, y: Float, x: Float = 2f) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
    }

    @Test
    fun serviceStartShowsTheSidebarWhichALongPressDragsAndTheSwitchRemoves() {
        // sidebarSide = 1 places the window on the right edge, as the x check below confirms.
        AppSettings.sidebarPin = true
        AppSettings.sidebarSide = 1
        // Two start commands, yet windows.single() passes, so a repeated start does not add a
        // second window.
        Robolectric.buildService(DirectService::class.java).create().startCommand(0, 1).startCommand(0, 2)
        val frame = windows.single() as ViewGroup
        val bar = frame.getChildAt(0)
        assertNotNull(bar.findViewById(R.id.barView))
        val params = frame.layoutParams as WindowManager.LayoutParams
        // The window's right edge meets the display's. For example, a 320 px display and a 40 px
        // frame give x = 280.
        assertEquals(app.resources.displayMetrics.widthPixels - frame.measuredWidth, params.x)
        val y = params.y
        // Laid out so that the frame has bounds for the touch events.
        frame.layout(0, 0, frame.measuredWidth, frame.measuredHeight)

        // Before the long press a move does not drag; after it the window follows the finger.
        touch(frame, MotionEvent.ACTION_DOWN, 10f)
        touch(frame, MotionEvent.ACTION_MOVE, 11f)
        assertEquals(y, params.y)
        // The long press is what turns dragging on for the following moves.
        assertTrue(bar.performLongClick())
        touch(frame, MotionEvent.ACTION_MOVE, 210f)
        touch(frame, MotionEvent.ACTION_UP, 210f)
        // The finger moved from y 10 to 210, so the window moved by the same 200 px.
        assertEquals(y + 200, params.y)
        assertTrue(AppSettings.Y != -1)

        // Released, it no longer drags.
        touch(frame, MotionEvent.ACTION_DOWN, 10f)
        // A new DOWN starts a fresh gesture with dragging off, so this 100 px move leaves y alone.
        touch(frame, MotionEvent.ACTION_MOVE, 110f)
        assertEquals(y + 200, params.y)

        // The sidebar switch off (MultiAdapter's branch): the window goes.
        FloatWindowManager.dismiss(FloatWindowManager.floatTag(), false)
        // After dismiss, the WindowManager holds no views.
        assertTrue(windows.isEmpty())
    }

    @Test
    fun aSwipeOpensTheItemBoundToItsDirection() {
        installApp("com.example.notes", "Notes")
        // LEFT is bound to an app and TOP to a URI, to check both kinds of target.
        for ((direction, item) in listOf("LEFT" to RecentEntity(0, "Notes", "com.example.notes", 0, "", 0, 0, 0, 0),
                "TOP" to RecentEntity(1, "Cafe", "com.example.maps", 1, "geo:0,0?q=cafe", 0, 0, 0, 0))) {
            MMKV.defaultMMKV().putString("gesture_$direction", EntityTypeTokens.recentEntityType.toJson(item))
        }
        AppSettings.sidebarPin = true
        Robolectric.buildService(DirectService::class.java).create().startCommand(0, 1)
        val frame = windows.single() as ViewGroup
        frame.layout(0, 0, frame.measuredWidth, frame.measuredHeight)
        // Each swipe goes down at (2, 10), moves to (x, y) and lifts there. It returns the next
        // started activity, or null if none was started.
        val swipe = { x: Float, y: Float ->
            touch(frame, MotionEvent.ACTION_DOWN, 10f)
            touch(frame, MotionEvent.ACTION_MOVE, y, x)
            touch(frame, MotionEvent.ACTION_UP, y, x)
            shadowOf(app).nextStartedActivity
        }
        // From (2, 10) to (-198, 20) is dx -200 and dy +10, a leftward swipe, so the Notes app
        // opens.
        assertEquals("com.example.notes", swipe(-198f, 20f).component?.packageName)
        // dx +10 and dy -200 is an upward swipe, so TOP's geo URI opens.
        assertEquals("geo:0,0?q=cafe", swipe(12f, -190f).dataString)
        // dy +200 is a downward swipe with no binding, so nothing starts.
        assertNull(swipe(2f, 210f))
    }
}
