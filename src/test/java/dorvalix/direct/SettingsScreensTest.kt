/*
 * Checks the search, sidebar and view settings screens and the notifications DirectService shows.
 * Each test opens a settings activity, finds its PreferenceFragmentCompat in the settings
 * container, and clicks preferences or picks rows in their single-choice dialogs. The stored
 * AppSettings values are then checked, along with their effects: floating windows, work runs, the
 * search result list and notifications.
 */
package dorvalix.direct

import android.Manifest
import android.app.Application
import app.dispatch.CallbackDispatcher
import app.floating.EntityTypeTokens
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreference
import androidx.work.WorkManager
import app.settings.AppSettings
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.getListAdapter
import com.jaredrummler.android.colorpicker.ColorPreferenceCompat
import com.lzf.easyfloat.EasyFloat
import dorvalix.direct.model.AppDatabase
import dorvalix.direct.model.entity.SearchHistoryEntity
import dorvalix.direct.service.DirectService
import dorvalix.direct.ui.settings.SearchSettingsActivity
import dorvalix.direct.ui.settings.SidebarSettingsActivity
import dorvalix.direct.ui.settings.ViewSettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** The search, sidebar and view settings, and the notifications DirectService shows. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = resetAppState()

    /**
     * Every settings activity used here holds its preference screen in the R.id.settingsFragment
     * container.
     */
    private fun fragmentOf(activity: androidx.fragment.app.FragmentActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.settingsFragment) as PreferenceFragmentCompat

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Picks row [index] of the single-choice dialog now showing. */
    private fun choose(index: Int) {
        // The row is checked through the adapter and then confirmed, so the dialog's callback runs
        // as if the user pressed OK. The looper is then idled to let posted follow-up work run.
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        val adapter = dialog.getListAdapter() as com.afollestad.materialdialogs.internal.list.SingleChoiceDialogAdapter
        adapter.checkItems(intArrayOf(index))
        adapter.positiveButtonClicked()
        idle()
    }

    @Test
    fun searchSettingsChangeWhatTheAppUses() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        // What the manifest's androidx.startup provider does on a device (Robolectric does not run it).
        WorkManager.initialize(app, androidx.work.Configuration.Builder().build())
        val browser = ComponentName("org.example.browser", "org.example.browser.Main")
        // A browser activity with an http VIEW filter makes the browser dialog list it as row 0.
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        shadowOf(app.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply { addDataScheme("http") })
        val db = AppDatabase.getInstance(app)
        // A history entry is stored so that clearing history has something to remove.
        db.searchHistoryDao().insertEntry(SearchHistoryEntity(0, "kotlin", 0, 1L, 1))
        val activity = Robolectric.buildActivity(SearchSettingsActivity::class.java).setup().get()
        val fragment = fragmentOf(activity)

        // Suggestions off: the engine chooser is greyed and SearchTextWatcher asks for none.
        fragment.findPreference<SwitchPreference>("suggestionsEnabled")!!.performClick()
        assertFalse(AppSettings.suggestionsEnabled)
        assertFalse(fragment.findPreference<Preference>("associationEngine")!!.isEnabled)

        fragment.findPreference<Preference>("browser")!!.performClick()
        choose(0)
        assertEquals("org.example.browser", AppSettings.browser)

        // Enter key: the popup's second item makes Enter open the first result.
        fragment.listView.measure(0, 0); fragment.listView.layout(0, 0, 1080, 1920)
        val enter = fragment.findPreference<Preference>("enterChoice")!!
        enter.performClick()
        // The popup (anchored to the row) calls CallbackDispatcher 16 with the picked item.
        val menu = androidx.appcompat.widget.PopupMenu(activity, fragment.listView).apply { inflate(R.menu.menu_enter_choice) }.menu
        // 16 selects the enter-choice handler of CallbackDispatcher; item enter_1 is expected to
        // store search mode 1.
        CallbackDispatcher(16, enter).onMenuItemClick(menu.findItem(R.id.enter_1))
        assertEquals(1, AppSettings.searchMode)

        // Contacts off after READ_CONTACTS: stored, and DirectWorker reloads (here: empties) the contacts.
        fragment.findPreference<SwitchPreference>("contactEnabled")!!.performClick()
        // The switch change is handled through the main looper, so it is idled before the stored
        // value is read.
        idle()
        assertFalse(AppSettings.isContactEnabled())
        // The wait is for the contact reload work, looked up by DirectWorker's class name as its
        // tag, to reach a finished state.
        waitFor { WorkManager.getInstance(app).getWorkInfosByTag(dorvalix.direct.worker.DirectWorker::class.java.name).get().any { it.state.isFinished } }

        fragment.findPreference<Preference>("clearHistory")!!.performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).findViewById<android.view.View>(com.afollestad.materialdialogs.R.id.md_button_positive).performClick()
        waitFor { db.searchHistoryDao().findAllSearchHistory().isEmpty() }
    }

    @Test
    fun pinyinSwitchLetsTheMainScreenFindAnAppByItsPinyin() {
        installApp("com.example.map", "高德地图")
        AppDatabase.getInstance(app).appDao().insert(
            dorvalix.direct.model.entity.AppEntity("com.example.map", "高德地图", "1.0", 1, null, false, true, 0, 0, "gaodeditu", "gddt", 0, 0, 0))
        val settings = Robolectric.buildActivity(SearchSettingsActivity::class.java).setup().get()
        // Turning this switch on is what lets the main screen match the typed letters against the
        // stored pinyin.
        fragmentOf(settings).findPreference<SwitchPreference>("fuzzyStart")!!.performClick()

        val main = Robolectric.buildActivity(dorvalix.direct.ui.DirectActivity::class.java).setup().get()
        main.binding.searchEt.setText("gaode")
        waitFor { main.searchResult.any { it is dorvalix.direct.model.entity.AppEntity && it.packageName == "com.example.map" } }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // decodes files as Android does: no image from a text file
    fun sidebarSettingsShowShapeAndColourTheWindow() {
        // Overlays have to be allowed for EasyFloat windows to show.
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true)
        val activity = Robolectric.buildActivity(SidebarSettingsActivity::class.java).setup().get()
        val fragment = fragmentOf(activity)

        fragment.findPreference<SwitchPreference>("sidebarPin")!!.performClick()
        assertTrue(AppSettings.sidebarPin)
        assertTrue(EasyFloat.isShow("left_float_window"))

        // As the colour dialog hands the pick over; the shown bar takes it.
        fragment.findPreference<ColorPreferenceCompat>("strokeColor")!!.onColorSelected(0, 0xD07B1FA2.toInt())
        assertEquals(0xD07B1FA2.toInt(), AppSettings.strokeColor)
        val bar = EasyFloat.getFloatView("left_float_window")!!.findViewById<android.view.View>(R.id.barView)
        // The shown bar's background takes the stroke colour at once.
        assertEquals(0xD07B1FA2.toInt(), (bar.background as android.graphics.drawable.ColorDrawable).color)

        // The circle shape replaces the bar window by the circle window.
        fragment.findPreference<Preference>("sidebarShape")!!.performClick()
        // Shape row 1 is the circle; choosing it swaps which window is shown.
        choose(1)
        assertEquals(1, AppSettings.sidebarShape)
        assertFalse(EasyFloat.isShow("left_float_window"))
        assertTrue(EasyFloat.isShow("left_circle_float_window"))

        // A file that is no image, picked as the sidebar icon, changes nothing.
        val text = java.io.File(app.cacheDir, "notes.txt").apply { writeText("no image") }
        fragment.findPreference<Preference>("sidebarIcon")!!.performClick()
        // The picker's intent is answered as successful with the text file's URI.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, android.app.Activity.RESULT_OK,
            Intent().setData(android.net.Uri.fromFile(text)))
        // The icon setting keeps its earlier value because the file does not decode as an image.
        assertEquals("", AppSettings.sidebarIcon)

        fragment.findPreference<SwitchPreference>("sidebarPin")!!.performClick()
        assertFalse(AppSettings.sidebarPin)
        // Unpinning hides the circle window that the shape change put up.
        assertFalse(EasyFloat.isShow("left_circle_float_window"))

        fragment.findPreference<Preference>("gestureTop")!!.performClick()
        // The gesture settings screen is opened with its position passed as "TOP".
        assertEquals("TOP", shadowOf(activity).nextStartedActivity.getStringExtra("gesture_config"))
    }

    @Test
    fun viewSettingsListIconPacksAndStoreTheDefaultPage() {
        val pack = ComponentName("org.example.icons", "org.example.icons.Themes")
        shadowOf(app.packageManager).addActivityIfNotPresent(pack)
        // An activity that answers this themes intent is what makes the package show up as an icon
        // pack.
        shadowOf(app.packageManager).addIntentFilterForActivity(pack, IntentFilter("org.adw.launcher.THEMES"))
        val activity = Robolectric.buildActivity(ViewSettingActivity::class.java).setup().get()
        val fragment = fragmentOf(activity)

        fragment.findPreference<Preference>("iconPack")!!.performClick()
        choose(0)
        assertEquals("org.example.icons", AppSettings.iconPack)

        fragment.findPreference<Preference>("defaultShow")!!.performClick()
        // Row 2 is stored as defaultShow 2.
        choose(2)
        assertEquals(2, AppSettings.defaultShow)
    }

    @Test
    fun serviceShowsTheNotificationsWithRecentItemsAndTheSwitchRemovesThem() {
        // The notifications need this permission to be posted.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        installApp("org.example.mail", "Mail")
        AppSettings.recentEntityListJson =
            // The second entry's app has been uninstalled since: it is left out.
            EntityTypeTokens.recentListType.toJson(listOf(dorvalix.direct.model.entity.RecentEntity(0, "Mail", "org.example.mail", 0, "", 1L, 1, 0, 0L),
                dorvalix.direct.model.entity.RecentEntity(0, "Maps", "org.example.maps", 0, "", 1L, 1, 0, 0L)))
        AppSettings.notificationEnabled = true
        AppSettings.autoStartFirstType = true
        // The service is started once with both switches on, so it posts notification 1 and
        // notification 2, the one built from the recent list with its own content view.
        Robolectric.buildService(DirectService::class.java).create().startCommand(0, 1)
        val manager = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        assertNotNull(manager.getNotification(1))
        assertNotNull(manager.getNotification(2)!!.contentView)

        val activity = Robolectric.buildActivity(dorvalix.direct.ui.settings.LaunchModeSettingsActivity::class.java).setup().get()
        // Turning the switch off removes notification 1.
        fragmentOf(activity).findPreference<SwitchPreference>("notificationEnabled")!!.performClick()
        assertEquals(null, manager.getNotification(1))
    }
}
