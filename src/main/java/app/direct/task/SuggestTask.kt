package app.direct.task

import app.settings.AppSettings
import app.suggest.SuggestProvider
import app.suggest.SuggestProviders
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches the suggestions for [word] from the suggestion engine chosen in the settings, off the main
 * thread, and hands them to [callback] on the caller's dispatcher. A failed request gives no call.
 */
class SuggestTask(
    private val word: String,
    private val callback: Callback
) : suspend (CoroutineScope) -> Unit {

    interface Callback {
        fun onResult(suggestions: ArrayList<String>)
    }

    override suspend fun invoke(scope: CoroutineScope) {
        val suggestions = withContext(Dispatchers.IO) {
            var result: ArrayList<String>? = null
            runCatching {
                provider().fetchSuggestions(word, object : Callback {
                    override fun onResult(suggestions: ArrayList<String>) {
                        result = suggestions
                    }
                })
            }
            result
        }
        suggestions?.let { callback.onResult(it) }
    }

    companion object {
        /** The provider of AppSettings.associationEngineId (the ids of associationEngineList). */
        fun provider(): SuggestProvider = when (AppSettings.associationEngineId) {
            1 -> SuggestProviders.bingProvider
            2 -> SuggestProviders.googleProvider
            3 -> SuggestProviders.so360Provider
            4 -> SuggestProviders.taobaoProvider
            else -> SuggestProviders.baiduProvider
        }
    }
}
