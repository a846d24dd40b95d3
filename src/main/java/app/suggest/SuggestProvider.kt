/*
 * Sets the contract each suggestion source fills: a URL template, a reply parser and a fetch entry
 * point. SuggestFetcher ties them together. It formats the template with the encoded word, runs an
 * OkHttp call through Firebase performance tracing, parses the body and passes the list to the
 * callback.
 */
package app.suggest

import app.direct.api.DirectApiClient
import app.direct.task.SuggestTask

import com.google.firebase.perf.network.FirebasePerfOkHttpClient

import java.net.URLEncoder
import java.util.Locale

import okhttp3.Request

interface SuggestProvider {
    fun getUrlTemplate(): String
    fun parseSuggestions(json: String): ArrayList<String>
    fun fetchSuggestions(word: String, callback: SuggestTask.Callback)

    object SuggestFetcher {
        fun fetch(provider: SuggestProvider, word: String, callback: SuggestTask.Callback) {
            val urlTemplate = provider.getUrlTemplate()
            // The word is URL-encoded before it replaces %s, so a space becomes +.
            val url = String.format(Locale.getDefault(), urlTemplate, URLEncoder.encode(word, "UTF-8"))
            val client = DirectApiClient.client()
            val request = Request.Builder().url(url).build()
            // execute runs synchronously on the calling thread. use closes the response even if
            // parsing or the callback throws.
            FirebasePerfOkHttpClient.execute(client.newCall(request)).use { response ->
                if (response.isSuccessful) {
                    val json = response.body?.string() ?: ""
                    val suggestions = provider.parseSuggestions(json)
                    callback.onResult(suggestions)
                }
            }
        }
    }
}
