/*
 * Installs two apps and stores their rows, then opens GestureConfigActivity for the LEFT edge. It
 * filters the app tab by search, taps the match and confirms the dialog. It then reads back what
 * was saved in MMKV under gesture_LEFT, decoding it with the same EntityTypeTokens adapter the
 * sidebar uses.
 */
package dorvalix.direct.ui

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.floating.EntityTypeTokens
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.tencent.mmkv.MMKV
import dorvalix.direct.installApp
import dorvalix.direct.model.AppDatabase
import dorvalix.direct.model.entity.AppEntity
import dorvalix.direct.resetAppState
import dorvalix.direct.ui.gesture.GestureConfigActivity
import dorvalix.direct.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** Binding a swipe direction to an app from GestureConfigActivity. */
@RunWith(RobolectricTestRunner::class)
class GestureConfigTest {

    @Before
    fun setUp() {
        resetAppState()
        val db = AppDatabase.getInstance(RuntimeEnvironment.getApplication())
        for ((pkg, label) in listOf("com.example.notes" to "Notes", "com.example.maps" to "Maps")) {
            // Each app is both installed in the package manager and written to the app table.
            installApp(pkg, label)
            db.appDao().insert(AppEntity(pkg, label, "1.0", 1, null, false, true, 0, 0, label.lowercase(), label.lowercase(), 0, 0, 0))
        }
    }

    @Test
    fun searchFiltersTheAppTabAndAConfirmedPickIsStoredUnderItsDirection() {
        // As the sidebar settings open it for the left edge.
        val intent = Intent(RuntimeEnvironment.getApplication(), GestureConfigActivity::class.java)
            .putExtra("gesture_config", "LEFT")
        // The extra "LEFT" selects the direction, which becomes the key gesture_LEFT checked at
        // the end.
        val activity = Robolectric.buildActivity(GestureConfigActivity::class.java, intent).setup().get()
        // The app tab is pager page 2.
        activity.binding.gestureViewPager.currentItem = 2
        // The fragment's root view is the RecyclerView itself; the cast fails otherwise.
        val list = activity.chooseAppFragment.requireView() as RecyclerView
        // Reads the adapter's item list and casts each item to AppEntity, so any other item type
        // in the tab throws.
        val shown = { (list.adapter as com.drakeet.multitype.MultiTypeAdapter).items.map { (it as AppEntity).appName } }
        waitFor { shown().size == 2 }

        // "Notes" contains "no" only when case is ignored, and "Maps" never does, so one row
        // remains.
        activity.binding.titleLayout.searchEt.setText("no")
        waitFor { shown() == listOf("Notes") }

        // Exact 1080×1920 specs, then layout, so the first row gets a view holder to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        // The positive button is what stores the pick; dismissing it otherwise would save nothing.
        dialog.getActionButton(WhichButton.POSITIVE).performClick()

        // Missing or unparsable data throws here through the !! operators.
        val stored = EntityTypeTokens.recentEntityType.fromJson(MMKV.defaultMMKV().getString("gesture_LEFT", null)!!)!!
        assertEquals("com.example.notes", stored.packageName)
        // Type 0 is the value this pick stores for an app, the same type the sidebar test uses for
        // its app entry.
        assertEquals(0, stored.type)
        assertTrue(activity.isFinishing)
    }
}
