/*
 * Robolectric tests of ApkActions. One test installs a package whose sourceDir is a temp file,
 * then checks backup, share and settings in turn. The other checks that an unknown package yields
 * no copy and starts nothing. resetAppState runs before each test.
 */
package app.adapter

import android.app.Application
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.provider.Settings
import dorvalix.direct.model.entity.AppEntity
import dorvalix.direct.resetAppState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The actions of an app row's long-press menu (menu_app). */
@RunWith(RobolectricTestRunner::class)
class AppMenuActionsTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()

    /**
     * Only the package varies. The expected backup name Notes_1.2.apk comes from the label "Notes"
     * and version "1.2" given here.
     */
    private fun entity(pkg: String) =
        AppEntity(pkg, "Notes", "1.2", 3, null, false, true, 0, 0L, "", "", 0, 0, 0L)

    @Before
    fun setUp() = resetAppState()

    @Test
    fun backupShareAndSettingsEachDoTheirAction() {
        // The known text lets the backup copy and the shared stream be compared byte for byte.
        val apk = File.createTempFile("base", ".apk").apply { writeText("apk bytes") }
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.example.notes"
            applicationInfo = ApplicationInfo().apply { packageName = "com.example.notes"; sourceDir = apk.path }
        })

        val copy = ApkActions.backupApk(app, entity("com.example.notes"))!!
        assertEquals("Notes_1.2.apk", copy.name)
        assertEquals("apk bytes", copy.readText())
        // The toast text must contain the copy's path.
        assertTrue(ShadowToast.getTextOfLatestToast().contains(copy.path))

        ApkActions.shareApk(app, entity("com.example.notes"))
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the send intent, whose stream is a content URI under the app's
        // FileProvider authority.
        val uri = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("dorvalix.direct.fileProvider", uri.authority)
        // Reading the URI through the content resolver must return the APK's text.
        assertEquals("apk bytes", app.contentResolver.openInputStream(uri)!!.reader().readText())

        ApkActions.openAppSettings(app, "com.example.notes")
        val details = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.action)
        // The settings intent names the package with a package: URI.
        assertEquals("package:com.example.notes", details.dataString)
    }

    @Test
    fun anAppNoLongerInstalledIsNeitherBackedUpNorShared() {
        assertNull(ApkActions.backupApk(app, entity("com.example.gone")))
        ApkActions.shareApk(app, entity("com.example.gone"))
        // Sharing a package that is not installed must start no activity.
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
