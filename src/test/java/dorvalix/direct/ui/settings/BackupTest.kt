/*
 * Drives BackupActivity's BackupFragment through WebDAV account setup, cloud backup and restore
 * against a StandInServer, and local file backup and restore. changeData writes a starred app, a
 * starred direct and the star list. clearData wipes them, and assertDataBack checks that a restore
 * brought all three back. Each step clicks a preference, confirms any MaterialDialog, and waits
 * for the toast that reports the outcome.
 */
package dorvalix.direct.ui.settings

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.preference.Preference
import app.dialog.WebDavDialog
import app.settings.AppSettings
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.tencent.mmkv.MMKV
import dorvalix.direct.R
import dorvalix.direct.model.AppDatabase
import dorvalix.direct.model.entity.AppEntity
import dorvalix.direct.model.entity.DirectEntity
import dorvalix.direct.resetAppState
import org.junit.After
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
import java.io.File

/** WebDAV account, backup to and restore from the stand-in WebDAV server and a local file. */
@RunWith(RobolectricTestRunner::class)
class BackupTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val db get() = AppDatabase.getInstance(app)
    /**
     * A new server for each test, stopped in tearDown.
     */
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        resetAppState()
        server = StandInServer()
    }

    @After
    fun tearDown() {
        server.stop()
        resetAppState()
    }

    /**
     * Polls for up to 10 seconds. It idles the main looper so posted callbacks such as toasts run,
     * and sleeps 10 ms so background work can progress. The final assertTrue fails if the
     * condition is still false at the deadline.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(done())
    }

    /** Directs and stars as the user changed them: a new starred direct, a starred app, the star list. */
    private fun changeData() {
        db.appDao().insert(AppEntity("com.example.notes", "Notes", "2.1", 3, null, false, true, 0, 0L, "notes", "n", 0, 0, 0L))
        // Stars the app so that its isStar reads 1, which assertDataBack expects after the
        // restore.
        db.appDao().updateStar(42L, "com.example.notes", 1)
        db.directDao().insert(DirectEntity(id = 200001, label = "Scan", packageName = "com.example.notes",
            desc = "", scheme = "notes://scan", iconUrl = null, searchUrl = null, isStar = 1, tag = "mine"))
        // The star list refers to the direct by its id 200001.
        AppSettings.starEntityListJson = """[{"id":200001}]"""
    }

    private fun clearData() {
        // Empties every Room table and all MMKV values. After this, only a restore can make
        // assertDataBack pass.
        db.clearAllTables()
        MMKV.defaultMMKV().clear().commit()
    }

    private fun assertDataBack() {
        // Each of the three checks matches one change made in changeData.
        assertEquals(1, db.appDao().findByPackageName("com.example.notes")!!.isStar)
        val direct = db.directDao().findById(200001)!!
        assertEquals("notes://scan" to 1, direct.scheme to direct.isStar)
        assertEquals("""[{"id":200001}]""", AppSettings.starEntityListJson)
    }

    private fun open(): Pair<BackupActivity, BackupFragment> {
        val activity = Robolectric.buildActivity(BackupActivity::class.java, Intent(app, BackupActivity::class.java)).setup().get()
        // The fragment comes from the activity's layout by id; the cast fails if the layout holds
        // a different fragment.
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.backupFragment) as BackupFragment
        return activity to fragment
    }

    private fun BackupFragment.click(key: String) {
        val preference = findPreference<Preference>(key)!!
        // Calls the click listener directly instead of clicking a view. The idle that follows lets
        // dialogs or snackbars that it posts appear.
        preference.onPreferenceClickListener.onPreferenceClick(preference)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Assumes the latest dialog is a MaterialDialog, and idles afterwards so the confirm's
     * handlers run.
     */
    private fun confirmLatestDialog() {
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun setAccount(password: String) {
        // Fills the account dialog with the server's WebDAV URL and user name; only the password
        // varies by caller.
        val dialog = ShadowDialog.getLatestDialog() as WebDavDialog
        dialog.findViewById<EditText>(R.id.webDavServer).setText(server.url(StandInServer.WEBDAV_PATH))
        dialog.findViewById<EditText>(R.id.webDavUserName).setText(StandInServer.WEBDAV_USER)
        dialog.findViewById<EditText>(R.id.webDavPassword).setText(password)
        // Confirming starts a connection check whose result is reported by toast.
        dialog.findViewById<android.view.View>(R.id.webDavConfirm).performClick()
    }

    @Test
    fun cloudBackupAndRestoreBringBackDirectsAndStarsAndAWrongPasswordIsReported() {
        changeData()
        val (activity, fragment) = open()
        // Both the activity and the fragment report injected as true.
        assertTrue(activity.injected && fragment.injected)

        // No account yet: the snackbar's action opens the account dialog.
        fragment.click("backupCloud")
        // With no account set, the cloud backup shows a snackbar whose action opens the account
        // dialog.
        activity.findViewById<android.view.View>(com.google.android.material.R.id.snackbar_action).performClick()
        setAccount("wrong")
        // The first attempt uses a wrong password and must report a failed connection.
        waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.webdav_connect_failed) }
        fragment.click("webDavAccount")
        setAccount(StandInServer.WEBDAV_PASSWORD)
        waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.webdav_connected) }

        fragment.click("backupCloud")
        waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.backup_success) }

        clearData()
        // Set again after clearData, so the restore has an account to connect with.
        AppSettings.webDavServer = server.url(StandInServer.WEBDAV_PATH)
        AppSettings.webDavUserName = StandInServer.WEBDAV_USER
        AppSettings.webDavPassword = StandInServer.WEBDAV_PASSWORD
        fragment.click("restoreCloud")
        // The restore asks for confirmation before overwriting data.
        waitFor { ShadowDialog.getLatestDialog() is MaterialDialog }
        confirmLatestDialog()
        waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.restore_success) }
        assertDataBack()

        // A wrong password makes the backup fail, and says so.
        AppSettings.webDavPassword = "wrong"
        // The backup with a wrong password must end in the failure toast, not hang.
        fragment.click("backupCloud")
        waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.backup_failed) }
    }

    @Test
    fun localBackupToAFileAndRestoreFromThePickedFile() {
        changeData()
        // Granted up front so the local backup goes ahead without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val (activity, fragment) = open()

        fragment.click("backupLocal")
        confirmLatestDialog()
        waitFor { ShadowToast.getTextOfLatestToast()?.startsWith("Backup saved to ") == true }
        // The backup file's path is read from the toast text after its fixed prefix.
        val file = File(ShadowToast.getTextOfLatestToast().removePrefix("Backup saved to "))
        assertTrue(file.length() > 0)

        clearData()
        // The local restore takes a confirmation, then the file picker, then a second confirmation
        // once the file is chosen.
        fragment.click("restoreLocal")
        confirmLatestDialog()
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        waitFor { ShadowDialog.getLatestDialog() is MaterialDialog && ShadowDialog.getLatestDialog().isShowing }
        confirmLatestDialog()
        waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.restore_success) }
        assertDataBack()
    }
}
