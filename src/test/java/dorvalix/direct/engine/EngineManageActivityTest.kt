/*
 * Checks the engine manager's list and its per-row panel checkbox. One test loads the engines
 * through DirectService from StandInServer, unchecks the first row, and expects DirectActivity's
 * grid to show one item fewer. The other test inserts two engines, unchecks one and narrows the
 * list with the search box. It then binds one EngineAdapter holder to two engines in turn, showing
 * that rebinding fires no toggle. Rows are laid out through the check extension before their
 * checkbox is looked up.
 */
package dorvalix.direct.engine

import android.app.Application
import android.widget.CheckBox
import android.widget.FrameLayout
import app.adapter.EngineAdapter
import androidx.recyclerview.widget.RecyclerView
import dorvalix.direct.R
import dorvalix.direct.waitFor
import dorvalix.direct.model.AppDatabase
import dorvalix.direct.model.entity.DirectEntity
import dorvalix.direct.resetAppState
import dorvalix.direct.ui.engine.EngineManageActivity
import dorvalix.direct.ui.DirectActivity
import dorvalix.direct.service.DirectService
import app.settings.AppSettings
import data.DataRepository
import server.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The engine manager's toggle takes an engine off the panel, and only that engine. */
@RunWith(RobolectricTestRunner::class)
class EngineManageActivityTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = resetAppState()

    @After
    fun tearDown() = resetAppState()

    /**
     * A panel-visible search engine whose URLs are built from its id and label, so each engine is
     * distinct.
     */
    private fun engine(id: Int, label: String) = DirectEntity(
        id = id, label = label, packageName = "", desc = "", scheme = "", iconUrl = "https://icons.example/$id.png",
        isSearch = 1, searchUrl = "https://$label.example/?q=%s", showPanel = 1
    )

    /**
     * Measures and lays out the list so the holder for the position exists.
     * findViewHolderForAdapterPosition returns null for rows that are not laid out, and the !!
     * then throws.
     */
    private fun RecyclerView.check(position: Int): CheckBox {
        measure(0, 0); layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(position)!!.itemView.findViewById(R.id.engineCheck)
    }

    @Test
    fun theShippedEnginesAreListedAfterTheFirstLoadAndOneDisabledLeavesTheHomeGrid() {
        val server = StandInServer()
        try {
            AppSettings.schemeUrl = server.url(StandInServer.SCHEME_PATH)
            // Starting the service runs its load from schemeUrl, which the test treats as finished
            // when loadEvent reaches 100. The server is stopped in finally even if the wait times
            // out.
            Robolectric.buildService(DirectService::class.java).create().startCommand(0, 1)
            waitFor { DataRepository.loadEvent.value == 100 }
        } finally {
            server.stop()
        }
        val list = Robolectric.buildActivity(EngineManageActivity::class.java).setup().get().binding.engineRv
        // The served data gives three engines, so unchecking one should leave two items in the
        // grid.
        waitFor { list.adapter!!.itemCount == 3 }
        list.check(0).performClick()
        val main = Robolectric.buildActivity(DirectActivity::class.java).setup().get()
        // The grid is the root view of the fragment found by type; its item count is polled
        // because it updates asynchronously.
        val grid = main.supportFragmentManager.fragments.first { it is id.DirectFragment }.requireView() as RecyclerView
        waitFor { grid.adapter?.itemCount == 2 }
    }

    @Test
    fun toggleHidesAnEngineFromThePanelAndRecycledRowsWriteOnlyTheirOwnEngine() {
        val dao = AppDatabase.getInstance(app).directDao()
        dao.insertAll(listOf(engine(1, "alpha"), engine(2, "beta")))
        val activity = Robolectric.buildActivity(EngineManageActivity::class.java).setup().get()
        val list = activity.binding.engineRv
        waitFor { list.adapter!!.itemCount == 2 }
        assertTrue(list.check(0).isChecked)

        list.check(0).performClick()
        // The checkbox write happens asynchronously, so the test waits for the row's showPanel to
        // reach 0.
        waitFor { dao.findById(1)!!.showPanel == 0 }
        assertEquals(0, dao.findById(1)!!.showPanel)
        // Only beta is still on the panel, so the click wrote to alpha's row alone.
        assertEquals(listOf(2), dao.allDirects().filter { it.showPanel == 1 }.map { it.id })

        // The search box narrows the list.
        activity.binding.searchEt.setText("beta")
        waitFor { list.adapter!!.itemCount == 1 }
        assertEquals(1, list.adapter!!.itemCount)

        // A row recycled from alpha (unchecked) to beta (checked) writes nothing for alpha.
        val toggled = mutableListOf<Pair<Int, Boolean>>()
        val rows = EngineAdapter().apply { onEngineToggled = { e, on -> toggled += e.id to on } }
        // Created and bound directly, outside the RecyclerView, so binds can be driven by hand.
        val holder = rows.onCreateViewHolder(activity, FrameLayout(activity))
        rows.onBindViewHolder(holder, engine(1, "alpha").copy(showPanel = 0))
        // Rebinding from unchecked alpha to checked beta changes the checkbox state; the empty
        // list below shows that change fired no toggle.
        rows.onBindViewHolder(holder, engine(2, "beta"))
        assertEquals(emptyList<Pair<Int, Boolean>>(), toggled)
        holder.itemView.findViewById<CheckBox>(R.id.engineCheck).performClick()
        // Only the user's click reports, for the engine bound last, with its new unchecked state.
        assertEquals(listOf(2 to false), toggled)
    }
}
