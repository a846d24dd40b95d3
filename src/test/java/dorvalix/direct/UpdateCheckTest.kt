/*
 * Runs the settings screen's update check twice against one StandInServer. A record from
 * update-old.json must give only a toast, and one from update.json must show a MaterialDialog.
 * Pressing the dialog's positive button starts DownloadService, which the test then runs by hand.
 * The test polls until an install intent appears and compares the downloaded file with
 * stubs/data/Direct.apk. setUp clears singletons and points AppSettings.apiUrl at the shared
 * server.
 */
package dorvalix.direct

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import app.settings.AppSettings
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.azhon.appupdate.service.DownloadService
import dorvalix.direct.ui.settings.SettingsActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.StandInServer

/** The manual update check against the stand-in update server, the dialog, the download. */
@RunWith(RobolectricTestRunner::class)
class UpdateCheckTest {
    companion object {
        // One server for the class: DirectApiClient keeps the base URL of its first use.
        private val server = StandInServer()

        /**
         * Stops the shared server once, after the class's tests have run.
         */
        @AfterClass @JvmStatic
        fun stop() = server.stop()
    }

    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        resetAppState()
        // Every test sets the same base URL, which keeps it consistent with the one the client
        // holds from its first use.
        AppSettings.apiUrl = server.url("/")
    }

    /**
     * Polls for up to 30 seconds, idling the main looper every 50 ms, until a dialog or a toast
     * exists. It also returns on timeout, leaving the callers' assertions to report the failure.
     */
    private fun checkForUpdate(): SettingsActivity {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.settingsFragment) as PreferenceFragmentCompat
        fragment.findPreference<Preference>("checkUpdate")!!.performClick()
        val deadline = System.currentTimeMillis() + 30_000
        while (ShadowDialog.getLatestDialog() == null && ShadowToast.getLatestToast() == null
            && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return activity
    }

    // One test: Retrofit keeps the main-thread Handler of its first use, which a later Robolectric test replaces.
    @Test
    fun olderRecordReportsNoUpdateNewerShowsTheDialogAndItsDownloadReachesTheInstaller() {
        server.serveUpdate("update-old.json")
        checkForUpdate()
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast())
        // A null dialog shows that the older record produced only the toast.
        assertEquals(null, ShadowDialog.getLatestDialog())

        // Without this reset, the earlier toast would end checkForUpdate's wait loop at once,
        // before the dialog could appear.
        ShadowToast.reset()
        server.serveUpdate("update.json")
        checkForUpdate()
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        assertTrue(dialog.isShowing)

        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        val start = shadowOf(app).nextStartedService
        assertEquals(DownloadService::class.java.name, start.component!!.className)
        // The shadow only records the service intent, so the service is created and started here
        // by hand.
        Robolectric.buildService(DownloadService::class.java, start).create().startCommand(0, 1)
        var install: Intent? = null
        val deadline = System.currentTimeMillis() + 30_000
        // The download finishes off the main thread, so the loop sleeps and idles until the
        // install activity is started or 30 seconds pass.
        while (install == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
            install = shadowOf(app).nextStartedActivity
        }
        assertEquals(Intent.ACTION_VIEW, install!!.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        // The content URI points at Direct.apk under the apk root. resetAppState cleared
        // FileProvider's cached roots, so this test's own cache folder is used.
        assertEquals("content://dorvalix.direct.fileProvider/apk/Direct.apk", install.data.toString())
        val apk = java.io.File(app.externalCacheDir, "Direct.apk")
        // Both files are read as text with the same default charset, so their bytes must match for
        // the strings to be equal.
        assertEquals(String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/data/Direct.apk"))), apk.readText())
    }
}
