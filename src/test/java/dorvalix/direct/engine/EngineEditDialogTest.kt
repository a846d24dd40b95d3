/*
 * Uses one EngineEditDialog to add, edit and delete a search engine, reading each result back from
 * the DAO. Before each show, the dialog is bound to a plain View tile and an entity. The save and
 * delete complete asynchronously, so each step waits until the dialog closes or onDelete has run.
 * A pre-inserted engine with order 4 fixes where the new engine is placed.
 */
package dorvalix.direct.engine

import android.app.Application
import android.view.View
import app.dialog.EngineEditDialog
import dorvalix.direct.waitFor
import dorvalix.direct.model.AppDatabase
import dorvalix.direct.model.entity.DirectEntity
import dorvalix.direct.resetAppState
import dorvalix.direct.ui.DirectActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The engine dialog adds an engine after the others, edits it and deletes it. */
@RunWith(RobolectricTestRunner::class)
class EngineEditDialogTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = resetAppState()

    @After
    fun tearDown() = resetAppState()

    @Test
    fun addsEditsAndDeletesAnEngine() {
        val dao = AppDatabase.getInstance(app).directDao()
        // An existing engine with order 4, so the new engine is expected to take order 5, one
        // after it.
        dao.insert(DirectEntity(id = 7, label = "alpha", packageName = "", desc = "", scheme = "", iconUrl = "x",
            isSearch = 1, searchUrl = "https://a.example/?q=%s", order = 4))
        val activity = Robolectric.buildActivity(DirectActivity::class.java).setup().get()
        val dialog = EngineEditDialog(activity)
        val tile = View(activity)

        // Binding an empty DirectEntity makes this confirm an add; the new row is then read back
        // under id 100000.
        dialog.bind(tile, DirectEntity())
        dialog.show()
        dialog.binding.engineName.setText("Wiki")
        dialog.binding.engineUrl.setText("https://wiki.example/?q=%s")
        dialog.binding.engineTag.setText("w")
        dialog.binding.engineConfirm.performClick()
        // waitFor idles the main looper, so the save posted back from the background can close the
        // dialog.
        waitFor { !dialog.isShowing }
        val added = dao.findById(100000)!!
        assertEquals(1, added.isSearch)
        assertEquals("https://wiki.example/?q=%s", added.searchUrl)
        assertEquals(5, added.order)
        // A newly added engine shows on the panel; the edit below switches that off.
        assertEquals(1, added.showPanel)
        assertEquals("w", added.tag)

        dialog.bind(tile, added)
        dialog.show()
        dialog.binding.engineName.setText("Wikipedia")
        dialog.binding.panelSwitch.isChecked = false
        dialog.binding.engineConfirm.performClick()
        waitFor { !dialog.isShowing }
        assertEquals("Wikipedia", dao.findById(100000)!!.label)
        assertEquals(0, dao.findById(100000)!!.showPanel)

        var deleted: DirectEntity? = null
        // Set before the delete click so the callback captures the removed entity; waiting on it
        // covers the background delete finishing.
        dialog.onDelete = { deleted = it }
        dialog.bind(tile, dao.findById(100000)!!)
        dialog.show()
        dialog.binding.engineDelete.performClick()
        waitFor { deleted != null }
        assertEquals(100000, deleted!!.id)
        assertNull(dao.findById(100000))
        assertFalse(dialog.isShowing)
    }
}
