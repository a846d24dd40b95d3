/*
 * Checks that SuggestTask returns the typed word's suggestions from whichever association engine
 * the settings choose, and that it returns nothing when the engine cannot be reached. Every engine
 * host points at the same StandInServer, so one server answers for all engines. The suggest helper
 * runs a task to completion and hands back what its callback received.
 */
package app.suggest

import app.direct.task.SuggestTask
import app.settings.AppSettings
import dorvalix.direct.model.entity.associationEngineList
import dorvalix.direct.resetAppState
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.StandInServer

/** Suggestions for the typed word from the engine chosen in the settings. */
@RunWith(RobolectricTestRunner::class)
class SuggestTaskTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        resetAppState()
        server = StandInServer()
        // An empty path gives the server's base URL, and all five hosts take it, so the engine
        // picked in each loop pass sends its request here.
        val host = server.url("")
        AppSettings.suggestHostBaidu = host
        AppSettings.suggestHostBing = host
        AppSettings.suggestHostGoogle = host
        AppSettings.suggestHost360 = host
        AppSettings.suggestHostTaobao = host
    }

    @After
    fun tearDown() = server.stop()

    /**
     * The task is invoked with the runBlocking scope, so the call returns only after the task's
     * work in that scope has finished. result stays null when onResult is never called, which is
     * what the unreachable-engine test asserts.
     */
    private fun suggest(word: String): List<String>? {
        var result: List<String>? = null
        runBlocking {
            SuggestTask(word, object : SuggestTask.Callback {
                override fun onResult(suggestions: ArrayList<String>) {
                    result = suggestions
                }
            }).invoke(this)
        }
        return result
    }

    @Test
    fun eachChosenEngineAnswersTheTypedWordsMatches() {
        for (engine in associationEngineList) {
            AppSettings.associationEngineId = engine.id
            // engine.name is the failure message, so a failing assertion names the engine whose
            // answer differed.
            assertEquals(engine.name, listOf("cat", "catalog", "cat food", "category", "caterpillar"), suggest("cat"))
            // The mixed-case "Cat f" must narrow the list to the single entry "cat food".
            assertEquals(engine.name, listOf("cat food"), suggest("Cat f"))
        }
    }

    @Test
    fun anUnreachableEngineGivesNoSuggestions() {
        AppSettings.associationEngineId = 2
        // Stopping the server before the request makes the connection fail, and the callback is
        // never called.
        server.stop()
        assertEquals(null, suggest("cat"))
    }
}
