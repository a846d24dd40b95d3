/*
 * Checks the star page, the recent page, the home tabs and the edit panel on the main screen. Each
 * test starts with two installed apps, Notes and Maps, stored in the app table, and one direct row
 * for each. DirectActivity is built through Robolectric, and its view model is driven directly or
 * through its pages. The helpers wait for pager fragments to get views and lay out lists so rows
 * can be tapped. The checks poll until database writes and view-model values settle, because those
 * writes happen off the main thread.
 */
package dorvalix.direct

import android.app.AppOpsManager
import android.app.Application
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.pm.PackageManager
import android.os.Process
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import android.widget.ListView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.StarUpdater
import app.direct.DirectEditFragment
import app.direct.PanelSettingFragment
import app.direct.task.UpdateStarOrderJob
import app.floating.EntityTypeTokens
import app.settings.AppSettings
import dorvalix.direct.model.AppDatabase
import dorvalix.direct.model.entity.AppEntity
import dorvalix.direct.model.entity.DirectEntity
import dorvalix.direct.model.entity.RecentEntity
import dorvalix.direct.ui.DirectActivity
import dorvalix.direct.ui.settings.direct.AppDirectListActivity
import id.DirectFragment
import id.RecentFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Stars and recent items, the home tabs and the edit panel. */
@RunWith(RobolectricTestRunner::class)
class HomePanelTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * Read through a getter, so it always returns the database instance for the current
     * application.
     */
    private val db get() = AppDatabase.getInstance(app)

    @Before
    fun setUp() {
        resetAppState()
        installApp("com.example.notes", "Notes")
        installApp("com.example.maps", "Maps")
        // The app rows use the same package names as the installed apps, so opening or listing
        // them finds a real package.
        db.appDao().insertAll(listOf(
            AppEntity("com.example.notes", "Notes", "1.0", 1, null, false, true, 0, 0, "notes", "notes", 0, 0, 0),
            AppEntity("com.example.maps", "Maps", "1.0", 1, null, false, true, 0, 0, "maps", "maps", 0, 0, 0)))
        // Direct 1 belongs to Notes and direct 2 to Maps; the tests look them up by these ids.
        db.directDao().insertAll(listOf(
            DirectEntity(1, "Today", "Notes", "com.example.notes", "", "notes://today", "today", "t", null, 0, null),
            DirectEntity(2, "Home", "Maps", "com.example.maps", "", "maps://home", "home", "h", null, 0, null)))
    }

    private fun launch() = Robolectric.buildActivity(DirectActivity::class.java).setup().get()

    /**
     * Pager pages are created when they are shown, not when the activity is built, so the lookup
     * first waits until a fragment of type T has a view. It then returns the first fragment of
     * that type.
     */
    private inline fun <reified T> DirectActivity.fragment(): T {
        waitFor { supportFragmentManager.fragments.any { it is T && it.view != null } }
        return supportFragmentManager.fragments.first { it is T } as T
    }

    /**
     * A list that has never been measured and laid out has no view holders, and
     * findViewHolderForAdapterPosition would return null. Measuring and laying it out at 1080 by
     * 1920 binds the rows first. A position with no row still fails with a null-pointer error.
     */
    private fun tapRow(list: RecyclerView, position: Int) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /**
     * The star page is filled by a search of the state command with empty text. Waiting on the
     * names as a list, not a set, checks their order.
     */
    private fun assertStars(activity: DirectActivity, names: List<String>) {
        activity.viewModel.search(AppSettings.stateCommand, "", false)
        waitFor { activity.viewModel.recentUsed.value?.map { it.name } == names }
    }

    @Test
    fun starringPutsItemsOnTheStarPageInOrderAndUnstarringRemovesThem() {
        val activity = launch()
        val today = db.directDao().findById(1)!!
        val home = db.directDao().findById(2)!!
        StarUpdater(today, true).invoke()
        StarUpdater(home, true).invoke()
        // The app is starred through the view model, whose write the next wait has to see.
        activity.viewModel.updateApp(db.appDao().findByPackageName("com.example.maps")!!, true)
        // Waiting until the star shows in the app table lets the state search below read all three
        // stars.
        waitFor { db.appDao().getStarApps().isNotEmpty() }
        activity.viewModel.search(AppSettings.stateCommand, "", false)
        // A set is compared because the order has not been saved yet.
        waitFor { activity.viewModel.recentUsed.value?.map { it.name }?.toSet() == setOf("Maps", "Today", "Home") }

        // The edit panel's star page saves the order it is dragged into.
        val order = activity.viewModel.recentUsed.value!!.sortedBy { it.name }
        kotlinx.coroutines.runBlocking { UpdateStarOrderJob(activity.viewModel, order).run() }
        assertStars(activity, listOf("Home", "Maps", "Today"))

        StarUpdater(today, false).invoke()
        // With Today unstarred, the two remaining stars keep the saved order.
        assertStars(activity, listOf("Home", "Maps"))
    }

    @Test
    fun theRecentPageListsRecentItemsAtStartAndAfterALaunch() {
        // A recorded use of Maps before launch means the recent list already holds Maps when the
        // screen opens.
        db.appDao().recordUse("com.example.maps", 1)
        val controller = Robolectric.buildActivity(DirectActivity::class.java).setup()
        val activity = controller.get()
        fun recent() = activity.viewModel.recentEntries.value?.map { it.packageName }
        waitFor { recent() == listOf("com.example.maps") }
        RecentEntity(0, "Notes", "com.example.notes", 0, "", 0, 0, 0, 0).let {
            util.DirectUtils.openApp(activity, it)
        }
        assertEquals("com.example.notes", shadowOf(app).nextStartedActivity.component!!.packageName)
        // Pausing and resuming acts out a return from the opened app, and the resume is what
        // reloads the recent list.
        controller.pause().resume() // back from the launched app
        // The newly opened Notes comes before the earlier Maps.
        waitFor { recent() == listOf("com.example.notes", "com.example.maps") }
        // Opening an app does not move the home pager off page 0.
        assertEquals(0, activity.binding.homePager.currentItem)
        activity.binding.homePager.currentItem = 2
        // Page 2 holds RecentFragment, whose list shows the same two entries.
        waitFor { (activity.fragment<RecentFragment>().requireView() as RecyclerView).adapter!!.itemCount == 2 }
    }

    @Test
    fun reorderedTabsAndTheDefaultTabComeBackAfterARestart() {
        // The tab order dialog opens from the main settings with the tabs in their order.
        val settings = Robolectric.buildActivity(dorvalix.direct.ui.settings.SettingsActivity::class.java).setup().get()
        val screen = settings.supportFragmentManager.fragments.first { it is androidx.preference.PreferenceFragmentCompat }
            as androidx.preference.PreferenceFragmentCompat
        screen.findPreference<androidx.preference.Preference>("menuOrder")!!.performClick()
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as app.dialog.MenuOrderDialog
        val tabs = dialog.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as RecyclerView
        // The dialog lists the four home tabs.
        waitFor { tabs.adapter?.itemCount == 4 }

        val moved = dorvalix.direct.model.entity.HomeMenuList.reversed()
        // The reversed order is written straight to the setting, as if the dialog had saved it, so
        // the activity built next reads it at start.
        AppSettings.menuOrderJson = EntityTypeTokens.homeMenuListType.toJson(moved)
        AppSettings.defaultShow = 2 // the recent tab, second in this order, opens first
        val activity = launch()
        // Tab titles are compared in position order, so they must follow the reversed list.
        assertEquals(moved.map { it.name }, (0 until activity.binding.homeTab.tabCount).map {
            activity.binding.homeTab.getTabAt(it)!!.text.toString()
        })
        // The default page is chosen after the home data arrives. The sleep and the looper idle
        // let the posted page change run before the check.
        waitFor { activity.viewModel.directs.value != null }
        Thread.sleep(200)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // defaultShow names a tab, not a position: tab 2 sits at position 1 in the reversed order.
        assertEquals(1, activity.binding.homePager.currentItem)
    }

    @Test
    fun panelSettingsSetTheColoursAndTheGridAndTheCountsPageOpensThePerAppList() {
        AppSettings.defaultColor = 0xFF336699.toInt()
        AppSettings.panelBgColor = 0xFF993366.toInt()
        val activity = launch()
        assertEquals(0xFF336699.toInt(), (activity.binding.root.background as ColorDrawable).color)
        // The panel colour is set as a background tint, while its background stays a
        // StateListDrawable.
        val panel = activity.panelBinding!!.panelLayout
        assertEquals(0xFF993366.toInt(), panel.backgroundTintList!!.defaultColor)
        assertTrue(panel.background is StateListDrawable) // the rounded corners
        // Page 3 of the panel pager holds PanelSettingFragment.
        activity.panelBinding!!.panelViewPager.currentItem = 3
        val settings = activity.fragment<PanelSettingFragment>()
        assertEquals(app.getString(R.string.main_bg_color), settings.binding.mainBgBt.text)
        assertEquals(app.getString(R.string.panel_bg_color_note), settings.binding.panelBgTv.text)
        // The expected alpha byte 0x99 is 153, which is 60 percent of 0xFF, so a transparency
        // progress of 40 is tied here to that alpha, while the RGB part stays 0x336699.
        settings.binding.mainTransparencySeekBar.progress = 40
        assertEquals(0x99336699.toInt(), (activity.binding.root.background as ColorDrawable).color)
        settings.binding.panelBgBt.performClick()
        // The colour picker is shown as a dialog fragment tagged "panel"; pending transactions run
        // first so findFragmentByTag can see it.
        val picker = activity.supportFragmentManager.run { executePendingTransactions(); findFragmentByTag("panel") }
            as com.jaredrummler.android.colorpicker.ColorPickerDialog
        // The colour is picked and then confirmed with the positive button, as a user would, and
        // the panel tint takes it on.
        picker.onColorChanged(0xFF669933.toInt())
        (picker.dialog as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { panel.backgroundTintList!!.defaultColor == 0xFF669933.toInt() }
        // A span progress of 3 is expected to be stored as a span count of 3 and to reach the grid
        // of the engine page.
        settings.binding.engineSpanSeekBar.progress = 3
        assertEquals(3, AppSettings.spanCount)
        val grid = (activity.fragment<DirectFragment>().requireView() as RecyclerView).layoutManager as GridLayoutManager
        waitFor { grid.spanCount == 3 }

        // Page 1 holds DirectEditFragment, whose list shows counts only after refreshDirectCounts
        // runs.
        activity.panelBinding!!.panelViewPager.currentItem = 1
        val counts = activity.fragment<DirectEditFragment>()
        activity.viewModel.refreshDirectCounts()
        val list = counts.requireView().findViewById<RecyclerView>(R.id.directRecyclerView)
        waitFor { list.adapter!!.itemCount == 3 }
        tapRow(list, 0)
        val intent = shadowOf(app).nextStartedActivity
        // Tapping the first count row opens the per-app list of directs.
        assertEquals(AppDirectListActivity::class.java.name, intent.component!!.className)
        val perApp = Robolectric.buildActivity(AppDirectListActivity::class.java, intent).setup().get()
        val rows = perApp.findViewById<RecyclerView>(R.id.directRv)
        // The per-app list shows the one direct stored for that app.
        waitFor { rows.adapter!!.itemCount == 1 }
    }

    @Test
    fun addMenuOpensTheLastUsedAppsActivitiesAndACheckedOneIsFoundBySearch() {
        // Usage access is granted in the system's settings; Maps was used after Notes.
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
            Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        val now = System.currentTimeMillis()
        shadowOf(app.getSystemService(UsageStatsManager::class.java)).run {
            addEvent("com.example.notes", now - 2000, UsageEvents.Event.MOVE_TO_FOREGROUND)
            addEvent("com.example.maps", now - 1000, UsageEvents.Event.MOVE_TO_FOREGROUND)
        }
        val activity = launch()
        activity.panelBinding!!.panelViewPager.currentItem = 1
        val list = activity.fragment<DirectEditFragment>().requireView().findViewById<RecyclerView>(R.id.directRecyclerView)
        activity.viewModel.refreshDirectCounts()
        waitFor { list.adapter!!.itemCount == 3 }
        // Row 2 of the edit list opens the add popup, and its item 0 opens the last used app's
        // activities.
        tapRow(list, 2)
        (shadowOf(app).latestPopupWindow.contentView as ListView).performItemClick(null, 0, 0)
        // The system's request dialog (its intent passed over) answers "denied"; the app op is the grant.
        val request = shadowOf(activity).lastRequestedPermission
        // This read drops the intent the permission request started, so the next started activity
        // is the per-app list.
        shadowOf(app).nextStartedActivity
        // The request is answered as denied; the app op set above still lets the list open.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        // peekNextStartedActivity leaves the intent in place, so the next line can take it.
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        // The list opens for Maps, the app with the later foreground event.
        assertEquals("com.example.maps", intent.getStringExtra("packageName"))

        val perApp = Robolectric.buildActivity(AppDirectListActivity::class.java, intent).setup().get()
        val rows = perApp.findViewById<RecyclerView>(R.id.directRv)
        waitFor { rows.adapter!!.itemCount == 1 }
        // Checking an activity in the list stores it as a new direct for Maps; with the seeded one
        // that makes two.
        tapRow(rows, 0)
        waitFor { db.directDao().getDirectsByPackage("com.example.maps").size == 2 }
        activity.binding.searchEt.setText("maps")
        // The stored activity's scheme begins with "intent:", and searching "maps" must find it.
        waitFor { activity.searchResult.any { it is DirectEntity && it.scheme.startsWith("intent:") } }
    }
}
