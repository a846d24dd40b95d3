/*
 * Checks where the app goes when it starts, the onboarding guide, and the first data load. On a
 * first start SplashActivity opens GuideActivity and starts no service. Once the first-launch and
 * first-load flags are cleared, a new start of the application starts DirectService and the splash
 * opens DirectActivity. The guide asks for contacts and calling on its fourth slide, and its last
 * slide clears isFirstLaunch and opens DataLoadActivity. That activity starts DirectService, which
 * fills schemes, apps and contacts into the database and reports progress through
 * DataRepository.loadEvent.
 */
package dorvalix.direct

import android.Manifest
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.ContactsContract
import android.app.Application
import org.robolectric.RuntimeEnvironment
import androidx.viewpager2.widget.ViewPager2
import app.settings.AppSettings
import data.DataRepository
import dorvalix.direct.model.AppDatabase
import dorvalix.direct.service.DirectService
import dorvalix.direct.ui.DataLoadActivity
import dorvalix.direct.ui.DirectActivity
import dorvalix.direct.ui.GuideActivity
import dorvalix.direct.ui.SplashActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StandInServer

/** Launch routing, onboarding, the first data load. */
@RunWith(RobolectricTestRunner::class)
class FirstLaunchTest {
    /**
     * A getter rather than a stored value, so each use reads the application of the test that is
     * running now.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()

    /**
     * resetAppState runs both before and after each test, so flags and data written by one test do
     * not reach the next.
     */
    @Before
    fun setUp() = resetAppState()

    @After
    fun tearDown() = resetAppState()

    @Test
    fun firstLaunchOpensTheGuideAndLaterLaunchesTheMainScreen() {
        val first = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // nextStartedActivity removes the intent it returns, so later reads see only intents
        // started after this one.
        assertEquals(GuideActivity::class.java.name, shadowOf(first).nextStartedActivity.component!!.className)
        assertTrue(first.isFinishing)

        // With both flags still at their first-run values, nothing has asked for a service yet.
        assertEquals(null, shadowOf(app).nextStartedService)
        AppSettings.isFirstLaunch = false
        AppSettings.firstLoad = false
        // onCreate is called again by hand to act out a new start of the app; it now reads the
        // cleared flags and starts DirectService.
        app.onCreate() // a later start of the app starts the service
        assertEquals(DirectService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        val later = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next = shadowOf(later).nextStartedActivity
        assertEquals(DirectActivity::class.java.name, next.component!!.className)

        // The main screen starts through its Hilt glue, injected once.
        val main = Robolectric.buildActivity(DirectActivity::class.java, next).setup().get()
        assertTrue(main.injected)
        assertNotNull(main.binding.searchEt)
    }

    @Test
    fun guideAsksForContactsOnItsPermissionSlideThenMarksFirstLaunchDone() {
        val guide = Robolectric.buildActivity(GuideActivity::class.java).setup().get()
        val pager = guide.findViewById<ViewPager2>(R.id.introPager)
        val next = guide.findViewById<android.view.View>(R.id.introNext)
        assertEquals(5, pager.adapter!!.itemCount)
        // Three clicks move the pager from slide 0 to slide 3, the permission slide.
        repeat(3) { next.performClick() }
        assertEquals(3, pager.currentItem)

        // The permission slide asks for contacts and calling before it moves on.
        next.performClick()
        val request = shadowOf(guide).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_CONTACTS, Manifest.permission.CALL_PHONE),
            request.requestedPermissions.toList())
        assertEquals(3, pager.currentItem)
        // The grant is recorded before the result is delivered, so a permission check made while
        // the result is handled agrees with the granted codes.
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        guide.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(2) { PackageManager.PERMISSION_GRANTED })
        assertEquals(4, pager.currentItem)

        // The flag is still set on the last slide and is cleared only by its click.
        assertTrue(AppSettings.isFirstLaunch)
        next.performClick()
        assertFalse(AppSettings.isFirstLaunch)
        assertEquals(DataLoadActivity::class.java.name, shadowOf(guide).nextStartedActivity.component!!.className)
        assertTrue(guide.isFinishing)
    }

    @Test
    fun firstLoadFillsSchemesAppsAndContactsThenOpensTheMainScreen() {
        val server = StandInServer()
        try {
            AppSettings.schemeUrl = server.url(StandInServer.SCHEME_PATH)
            // A package with a fixed label, so the assertions below can check the stored name and
            // its pinyin.
            shadowOf(app.packageManager).installPackage(PackageInfo().apply {
                packageName = "com.example.notes"
                versionName = "2.1"
                applicationInfo = ApplicationInfo().apply { packageName = "com.example.notes"; nonLocalizedLabel = "笔记" }
            })
            shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
            // The provider is registered under the contacts authority, so contact queries reach
            // TestContactsProvider; contact "7" has two numbers, and both should become rows.
            Robolectric.buildContentProvider(TestContactsProvider::class.java)
                .create(ContactsContract.AUTHORITY).get()
                .contacts["7"] = "Ada" to listOf("555-0100", "555-0199")

            val loading = Robolectric.buildActivity(DataLoadActivity::class.java).setup().get()
            val serviceIntent = shadowOf(app).nextStartedService
            assertEquals(DirectService::class.java.name, serviceIntent.component!!.className)
            // Robolectric does not run a started service by itself, so it is built from the
            // captured intent and started once with start id 1.
            Robolectric.buildService(DirectService::class.java, serviceIntent).create().startCommand(0, 1)
            // The load runs off the main thread. The loop runs main-looper tasks, then sleeps 20
            // ms, until loadEvent holds a value or 20 seconds pass. On timeout the value is still
            // null and the next assertion fails.
            val deadline = System.currentTimeMillis() + 20_000
            while (DataRepository.loadEvent.value == null && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            // 100 is the value loadEvent is expected to hold once the first load has finished.
            assertEquals(100, DataRepository.loadEvent.value)
            assertFalse(AppSettings.firstLoad)
            assertEquals(DirectActivity::class.java.name, shadowOf(loading).nextStartedActivity.component!!.className)
            assertTrue(loading.isFinishing)

            val db = AppDatabase.getInstance(app)
            // The scheme list served at SCHEME_PATH is expected to leave the stored scheme version
            // at 3.
            assertEquals(3, AppSettings.schemeVersion)
            val scan = db.directDao().findById(1)!!
            assertEquals("weixin://scanqrcode", scan.scheme)
            assertEquals("weixinsaoyisao", scan.pinyin)
            assertEquals("wxsys", scan.exPinyin)
            val notes = db.appDao().findByPackageName("com.example.notes")!!
            assertEquals("笔记", notes.appName)
            assertEquals("biji", notes.pinyin)
            assertTrue(notes.isInstalled)
            // findContacts is a suspend function, so it runs inside runBlocking.
            val ada = runBlocking { db.contactDao().findContacts("Ada") }
            assertEquals(setOf("555-0100", "555-0199"), ada.map { it.phoneNumber }.toSet())
        } finally {
            server.stop()
        }
    }
}
