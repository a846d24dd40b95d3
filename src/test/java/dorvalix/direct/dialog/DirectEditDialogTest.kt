package dorvalix.direct.dialog

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ShortcutManager
import app.dialog.DirectEditDialog
import dorvalix.direct.waitFor
import dorvalix.direct.model.AppDatabase
import dorvalix.direct.resetAppState
import dorvalix.direct.ui.DirectActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import util.DirectUtils

/** A direct is created, tested, edited and deleted in its dialog, and pinned to the launcher. */
@RunWith(RobolectricTestRunner::class)
class DirectEditDialogTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = resetAppState()

    @After
    fun tearDown() = resetAppState()

    @Test
    fun createdDirectIsSavedLaunchesItsSchemeThenEditsAndDeletes() {
        val activity = Robolectric.buildActivity(DirectActivity::class.java).setup().get()
        val dao = AppDatabase.getInstance(app).directDao()
        var confirmed = 0
        // Opened on a started activity: its result launchers must still register.
        val dialog = DirectEditDialog(activity) { confirmed++ }
        dialog.show()

        dialog.binding.directName.setText("Scan")
        dialog.binding.directScheme.setText("weixin://scan")
        dialog.binding.rootSwitch.isChecked = true
        dialog.binding.directConfirm.performClick()
        waitFor { confirmed == 1 }
        val saved = dao.findById(200000)!!
        assertEquals("Scan", saved.label)
        assertEquals("weixin://scan", saved.scheme)
        assertEquals(1, saved.execMode)
        assertFalse(dialog.isShowing)

        // Test launches the scheme.
        dialog.binding.directTest.performClick()
        val launched = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_VIEW, launched.action)
        assertEquals("weixin://scan", launched.dataString)

        // Editing the saved direct updates its row; the app picker's answer (a launcher
        // component) sets its app and icon.
        dialog.bindEntity(saved)
        dialog.binding.directApp.performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_PICK_ACTIVITY, pick.action)
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
            Intent().setComponent(ComponentName(app.packageName, "Main")))
        assertEquals(app.packageName, dialog.packageName)
        assertNotNull(dialog.iconBitmap)

        // A second new direct takes the next id.
        dialog.binding.directScheme.setText("weixin://dl/scan")
        dialog.binding.directConfirm.performClick()
        waitFor { confirmed == 2 }
        assertEquals("weixin://dl/scan", dao.findById(200000)!!.scheme)
        assertEquals(app.packageName, dao.findById(200000)!!.packageName)
        assertTrue(dao.findById(200000)!!.localIcon.isNotEmpty())
        dialog.bindEntity(null)
        dialog.binding.directName.setText("Pay")
        dialog.binding.directConfirm.performClick()
        waitFor { confirmed == 3 }
        assertNotNull(dao.findById(200001))

        // Pinned to the launcher.
        assertTrue(DirectUtils.createShortcut(dao.findById(200000)!!))
        val pinned = app.getSystemService(ShortcutManager::class.java).pinnedShortcuts
        assertEquals("weixin://dl/scan", pinned.single().intent!!.dataString)

        // Saved from a new dialog (as the per-app list opens one) with no icon picked, the row
        // keeps its icon.
        val icon = dao.findById(200000)!!.localIcon
        DirectEditDialog(activity) { confirmed++ }.apply {
            show()
            bindEntity(dao.findById(200000))
            binding.directConfirm.performClick()
        }
        waitFor { confirmed == 4 }
        assertEquals(icon, dao.findById(200000)!!.localIcon)

        // Delete removes the row and reports back on the main thread.
        dialog.bindEntity(dao.findById(200000))
        dialog.binding.directDelete.performClick()
        waitFor { confirmed == 5 }
        assertNull(dao.findById(200000))
    }
}
