/*
 * Runs DirectActivity under Robolectric against a database seeded with two engines that are shown
 * on the panel. It checks the engine edit page's order, the ToolPopAdapter tile fade, zip export
 * and import, and the EngineEditDialog icon menu. setUp resets app state before seeding, so each
 * test starts from exactly those two rows. Results that arrive later are awaited through waitFor
 * conditions instead of being asserted at once.
 */
package dorvalix.direct.engine

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ToolPopAdapter
import app.dialog.EngineEditDialog
import dorvalix.direct.R
import dorvalix.direct.model.AppDatabase
import dorvalix.direct.model.entity.DirectEntity
import dorvalix.direct.resetAppState
import dorvalix.direct.ui.ChooseAppActivity
import dorvalix.direct.ui.DirectActivity
import dorvalix.direct.waitFor
import engine.SearchEngineEditFragment
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The edit panel: the engine page follows the stored order; export then import keeps the engines;
 * the engine dialog's icon menu takes an icon from a picked app or file.
 */
@RunWith(RobolectricTestRunner::class)
class EnginePanelTest {
    /**
     * Read on each access rather than stored, so it always gives the application Robolectric built
     * for the running test.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * Reached through getInstance like the app code, so rows written here are the ones the page
     * loads.
     */
    private val db get() = AppDatabase.getInstance(app)

    private fun engine(id: Int, label: String, order: Int) =
        DirectEntity(id, label, "", "", "", "", label, label, null, 1, "https://$label.example/?q=%s", order = order, showPanel = 1)

    @Before
    fun setUp() {
        // Cleared before seeding, so the table holds only ids 4 and 5.
        resetAppState()
        // bing has order 1 and baidu order 2, so bing is listed first until the order changes
        // below.
        db.directDao().insertAll(listOf(engine(4, "bing", 1), engine(5, "baidu", 2)))
    }

    @Test
    fun thePagePutsEnginesInOrderAndExportThenImportGivesThemBack() {
        // setup() takes the activity through create, start and resume, so its fragments and views
        // exist.
        val activity = Robolectric.buildActivity(DirectActivity::class.java).setup().get()
        // first throws if no SearchEngineEditFragment is attached, which fails the test early.
        val page = activity.supportFragmentManager.fragments.first { it is SearchEngineEditFragment }
        val grid = page.requireView().findViewById<RecyclerView>(R.id.engineRecyclerView)
        // Reads the view model's current list; orEmpty gives an empty list before the first load,
        // so the waits below simply keep polling.
        fun labels() = activity.viewModel.directs.value.orEmpty().map { it.label }
        waitFor { labels() == listOf("bing", "baidu") }
        waitFor { grid.adapter!!.itemCount == 3 } // two engines and the add tile

        // Order 0 puts baidu ahead of bing's 1. The view model only shows this after the reload on
        // the next line.
        db.directDao().updateOrder(5, 0)
        activity.viewModel.updateSearchEngine(false)
        waitFor { labels() == listOf("baidu", "bing") }

        // A tile recycled from an engine off the panel (faded) to one on it is drawn opaque.
        val tiles = ToolPopAdapter()
        // A separate adapter from the grid's, so binding it here leaves the page untouched.
        val tile = tiles.onCreateViewHolder(activity, grid)
        // Binding one holder twice is what a recycled view goes through. The first bind has
        // showPanel 0 and fades the tile.
        tiles.onBindViewHolder(tile, engine(6, "sogou", 3).copy(showPanel = 0))
        tiles.onBindViewHolder(tile, engine(4, "bing", 1))
        // 1f is full opacity, so the on-panel bind must undo the fade left by the earlier bind.
        assertEquals(1f, tile.itemView.findViewById<android.view.View>(R.id.toolItem).alpha)

        // The toast text equal to the zip's path is what signals that the export finished.
        activity.viewModel.exportSearchEngine(activity)
        val zip = File(app.getExternalFilesDir(null), "engines.zip")
        // Both conditions are needed: the file must have content, and the toast must name that
        // path.
        waitFor { zip.length() > 0 && org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == zip.path }
        // With both rows gone, only the import can make the two engines appear again.
        db.directDao().deleteEngine(4)
        db.directDao().deleteEngine(5)
        activity.viewModel.importSearchEngine(Uri.fromFile(zip))
        waitFor { db.directDao().getEngines().size == 2 }
        // baidu still comes before bing, so the zip carries the reordered positions and not just
        // the engines.
        assertEquals(listOf("baidu", "bing"), db.directDao().getEngines().map { it.label })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // decodes files as Android does: no image from a text file
    fun theIconMenuTakesTheIconOfThePickedAppOrFile() {
        val activity = Robolectric.buildActivity(DirectActivity::class.java).setup().get()
        val page = activity.supportFragmentManager.fragments.first { it is SearchEngineEditFragment }
        val grid = page.requireView().findViewById<RecyclerView>(R.id.engineRecyclerView)
        // The holder exists only after the grid has laid out its first tile.
        waitFor { grid.findViewHolderForAdapterPosition(0) != null }
        // Clicking the tile's root opens EngineEditDialog; the cast below fails if any other
        // dialog is the latest one.
        grid.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.toolRoot).performClick()
        val dialog = ShadowDialog.getLatestDialog() as EngineEditDialog

        // performIdentifierAction runs the menu item's handler without showing the popup.
        dialog.iconMenu.menu.performIdentifierAction(R.id.chooseApp, 0)
        // The shadow records the request instead of launching it; receiveResult then answers that
        // same request.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ChooseAppActivity::class.java.name, request.intent.component!!.className)
        // The test's own package is installed, so its icon can be loaded.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("packageName", app.packageName))
        assertNotNull(dialog.iconBitmap)
        // An icon taken from an app leaves no file path.
        assertEquals("", dialog.iconPath)
        // An app that is no longer installed leaves the icon as it was.
        val appIcon = dialog.iconBitmap
        dialog.iconMenu.menu.performIdentifierAction(R.id.chooseApp, 0)
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().putExtra("packageName", "org.example.removed"))
        assertSame(appIcon, dialog.iconBitmap)

        // An icon from a file.
        dialog.iconBitmap = null
        val file = File(app.cacheDir, "icon.png")
        // Writes an 8×8 transparent ARGB PNG with the JVM's ImageIO, which is available because
        // the test runs on the host JVM.
        javax.imageio.ImageIO.write(java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_ARGB), "png", file)
        dialog.iconMenu.menu.performIdentifierAction(R.id.chooseFile, 0)
        val pick = shadowOf(activity).nextStartedActivityForResult
        // Files are picked through ACTION_GET_CONTENT.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        assertNotNull(dialog.iconBitmap)
        // A file that is no image leaves the icon as it was.
        val fileIcon = dialog.iconBitmap
        // Plain text that native decoding turns into no bitmap.
        val text = File(app.cacheDir, "notes.txt").apply { writeText("no image") }
        dialog.iconMenu.menu.performIdentifierAction(R.id.chooseFile, 0)
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().setData(Uri.fromFile(text)))
        assertSame(fileIcon, dialog.iconBitmap)
    }
}
