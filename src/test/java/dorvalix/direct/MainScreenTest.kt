/*
 * Checks search on the main screen: which kinds of rows typing shows, what tapping each row
 * starts, starring from a result row, and the search history. Each test stores one installed app,
 * a Notes direct, an engine direct with tag "bi" and a "%s" query URL, and one contact. The
 * helpers type text and wait for DirectActivity.searchResult to match, lay out the result list so
 * rows have views, and tap a row by the first result it should match. Tapping a row returns the
 * intent it started.
 */
package dorvalix.direct

import android.Manifest
import android.app.Application
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import app.settings.AppSettings
import com.sackcentury.shinebuttonlib.ShineButton
import dorvalix.direct.model.AppDatabase
import dorvalix.direct.model.entity.AppEntity
import dorvalix.direct.model.entity.ContactEntity
import dorvalix.direct.model.entity.DirectEntity
import dorvalix.direct.model.entity.EmailEntity
import dorvalix.direct.model.entity.SearchHistoryEntity
import dorvalix.direct.model.entity.UrlEntity
import dorvalix.direct.ui.DirectActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StandInServer

/** Searching from the main screen, opening results, the search history. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val db get() = AppDatabase.getInstance(app)

    @Before
    fun setUp() {
        resetAppState()
        installApp("com.example.notes", "Notes")
        // Stored with the same package as the installed app, so its row can launch it.
        db.appDao().insert(AppEntity("com.example.notes", "Notes", "1.0", 1, null, false, true, 0, 0, "notes", "notes", 0, 0, 0))
        db.directDao().insertAll(listOf(
            DirectEntity(1, "Today's notes", "Notes", "com.example.notes", "", "notes://today", "today's notes", "tn", null, 0, null),
            DirectEntity(4, "Bing", "", "", "", "", "bing", "b", null, 1, "https://www.bing.com/search?q=%s", tag = "bi", showPanel = 1),
        ))
        db.contactDao().insertAll(arrayListOf(ContactEntity("7", "555-0101", "Nora", 0, 0)))
    }

    private fun launch() = Robolectric.buildActivity(DirectActivity::class.java).setup().get()

    /**
     * The wait checks searchResult itself, and the layout afterwards binds rows for that result so
     * tapRow can find them.
     */
    private fun DirectActivity.type(text: String, until: (List<Any>) -> Boolean) {
        binding.searchEt.setText(text)
        waitFor { until(searchResult) }
        layoutRows()
    }

    /**
     * Sets the text with the search box's watchers held back, so the rows for it do not follow (a
     * search can finish before setText returns).
     */
    private fun DirectActivity.setTextBeforeRows(text: String) {
        // The watchers are copied first, because removing them one by one would change the
        // shadow's live list during the loop.
        val watchers = shadowOf(binding.searchEt).watchers.toList()
        watchers.forEach(binding.searchEt::removeTextChangedListener)
        binding.searchEt.setText(text)
        watchers.forEach(binding.searchEt::addTextChangedListener)
    }

    private fun DirectActivity.layoutRows() {
        binding.resultRv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        binding.resultRv.layout(0, 0, 1080, 1920)
    }

    private fun DirectActivity.tapRow(match: (Any) -> Boolean, view: (View) -> View = { it }): Intent {
        // The position in searchResult is used as the adapter position, so rows are assumed to
        // follow searchResult's order. If nothing matches the index is -1, there is no holder, and
        // the call fails.
        val position = searchResult.indexOfFirst(match)
        // view picks the part of the row to click; it defaults to the whole row, and a child such
        // as the SMS button can be passed.
        view(binding.resultRv.findViewHolderForAdapterPosition(position)!!.itemView).performClick()
        // peekNextStartedActivity waits without removing the intent, and nextStartedActivity then
        // removes it, so each tap's intent is read once.
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun typingShowsEachKindOfRowAndCommandWordsSwitchPages() {
        val activity = launch()
        // "no" matches the app, the Notes direct and the contact Nora. The wait is for the contact
        // row, and the other kinds are checked once it is there.
        activity.type("no") { rows -> rows.any { it is ContactEntity } }
        val rows = activity.searchResult
        assertTrue(rows.any { it is AppEntity && it.packageName == "com.example.notes" })
        assertTrue(rows.any { it is DirectEntity && it.id == 1 })
        // The engine direct (id 4) is absent for plain text.
        assertTrue(rows.none { it is DirectEntity && it.id == 4 })
        assertEquals(View.VISIBLE, activity.binding.resultRv.visibility)

        activity.type("nora@example.org") { r -> r.singleOrNull() is EmailEntity }
        activity.type("example.org") { r -> r.singleOrNull() is UrlEntity }
        // Text before "#" is the query and the part after it is the tag "bi", which picks the one
        // engine direct carrying that tag.
        activity.type("cat#bi") { r -> r.singleOrNull().let { it is DirectEntity && it.isQueryByTag } }

        // Keyword rows for the text stay when its results come after them.
        val server = StandInServer()
        // Suggestions come from the default association engine's host, which now points at the
        // test server.
        AppSettings.suggestHostBaidu = server.url("")
        activity.type("cat") { rows -> "catalog" in rows }
        // The result value is kept so the wait below can tell when a new one has been set.
        val shown = activity.viewModel.searchResults.value
        activity.viewModel.search("cat")
        // !== compares references, so the wait ends when searchResults holds a new object even if
        // its contents are equal.
        waitFor { activity.viewModel.searchResults.value !== shown }
        server.stop()
        assertTrue("catalog" in activity.searchResult)

        // The recent command word switches the home pager to page 2 instead of searching.
        activity.binding.searchEt.setText(AppSettings.recentCommand)
        waitFor { activity.viewModel.viewPagerPosition.value == 2 }
        assertEquals(2, activity.binding.homePager.currentItem)
    }

    @Test
    fun eachRowStartsWhatItOpens() {
        // With CALL_PHONE granted, tapping a contact row is expected to place a call rather than
        // only open the dialer.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        val activity = launch()
        activity.type("no") { rows -> rows.any { it is ContactEntity } }
        assertEquals("com.example.notes", activity.tapRow({ it is AppEntity }).component!!.packageName)
        assertEquals("notes://today", activity.tapRow({ it is DirectEntity }).dataString)
        activity.tapRow({ it is ContactEntity }).let {
            assertEquals(Intent.ACTION_CALL, it.action)
            assertEquals("tel:555-0101", it.dataString)
        }
        // The row's sendSms button sends to the same number through smsto.
        assertEquals("smsto:555-0101", activity.tapRow({ it is ContactEntity }) { it.findViewById(R.id.sendSms) }.dataString)

        activity.type("nora@example.org") { r -> r.singleOrNull() is EmailEntity }
        assertEquals("mailto:nora@example.org", activity.tapRow({ it is EmailEntity }).dataString)
        activity.type("example.org") { r -> r.singleOrNull() is UrlEntity }
        // Text without a scheme opens as an http address.
        assertEquals("http://example.org", activity.tapRow({ it is UrlEntity }).dataString)
        activity.type("cat#bi") { r -> r.singleOrNull() is DirectEntity }
        // The tagged search puts the query "cat" in place of "%s" in the engine's URL.
        assertEquals("https://www.bing.com/search?q=cat", activity.tapRow({ it is DirectEntity }).dataString)

        // The separator deleted before the rows follow: the engine row, tapped or opened by Enter
        // (search mode 1), searches the whole text.
        activity.setTextBeforeRows("cat")
        // The rows still show the engine row from "cat#bi", and tapping it uses the current text
        // "cat" as the query.
        assertEquals("https://www.bing.com/search?q=cat", activity.tapRow({ it is DirectEntity }).dataString)
        AppSettings.searchMode = 1
        // With search mode 1, Enter opens the first result row, here the same engine search.
        activity.binding.searchEt.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals("https://www.bing.com/search?q=cat", shadowOf(app).nextStartedActivity.dataString)
    }

    @Test
    fun theStarOfAnAppRowAndOfADirectRowStarsAndUnstars() {
        val activity = launch()
        activity.type("no") { rows -> rows.any { it is DirectEntity } && rows.any { it is AppEntity } }
        // Finds the star button of the first result row that matches.
        val star = { match: (Any) -> Boolean ->
            val position = activity.searchResult.indexOfFirst(match)
            activity.binding.resultRv.findViewHolderForAdapterPosition(position)!!.itemView
                .findViewById<ShineButton>(R.id.startBt)
        }
        val starPage = { names: Set<String> ->
            // The app row's star is stored off the main thread: the star command runs once the taps are stored.
            waitFor { (db.appDao().getStarApps().map { it.appName } + db.directDao().getStarDirects().map { it.label }).toSet() == names }
            activity.viewModel.search(AppSettings.stateCommand, "", false)
            waitFor { activity.viewModel.recentUsed.value?.map { it.name }?.toSet() == names }
        }
        star { it is AppEntity }.performClick()
        star { it is DirectEntity }.performClick()
        // Keyword suggestions that come after the taps rebind the rows, which keep their stars.
        activity.viewModel.suggestions.value = mutableListOf()
        activity.layoutRows()
        assertTrue(star { it is AppEntity }.isChecked && star { it is DirectEntity }.isChecked)
        starPage(setOf("Notes", "Today's notes"))
        // Typing again rebinds the rows before they are unstarred.
        activity.type("no") { rows -> rows.any { it is DirectEntity } && rows.any { it is AppEntity } }
        star { it is AppEntity }.performClick()
        star { it is DirectEntity }.performClick()
        // Tapping each star again removes both from the star page.
        starPage(emptySet())
    }

    @Test
    fun aSearchIsRecordedListedAndDeleted() {
        val activity = launch()
        // Tapping the engine on the home page makes it the default engine.
        val engines = activity.supportFragmentManager.fragments.first { it is id.DirectFragment }.requireView() as RecyclerView
        // The home engine page binds its rows later, so the wait comes before the tap.
        waitFor { engines.findViewHolderForAdapterPosition(0) != null }
        engines.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The tapped first engine is id 4, and it becomes both the view model's selection and the
        // stored engine id.
        waitFor { activity.viewModel.selectedEngine.value?.id == 4 }
        assertEquals(4, AppSettings.engineId)
        activity.binding.searchEt.setText("weather")
        activity.binding.searchEt.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals("https://www.bing.com/search?q=weather", shadowOf(app).nextStartedActivity.dataString)
        // One Enter search records the keyword once.
        assertEquals(1, db.searchHistoryDao().findByKeyWord("weather")!!.count)

        // The text is cleared before page 3, the history page, is shown.
        activity.binding.searchEt.setText("")
        activity.binding.homePager.currentItem = 3
        waitFor { activity.viewModel.searchHistory.value?.any { it.keyWord == "weather" } == true }
        val list = activity.supportFragmentManager.fragments.first { it is id.HistoryFragment }
            .requireView() as RecyclerView
        waitFor { list.findViewHolderForAdapterPosition(0) != null }
        // A long click on the history row deletes it from the database and from the shown list.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        waitFor { db.searchHistoryDao().findByKeyWord("weather") == null }
        waitFor { activity.viewModel.searchHistory.value?.none { it.keyWord == "weather" } == true }
    }
}
