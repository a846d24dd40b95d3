/*
 * Builds Bing suggestion URLs and flattens the nested JSON reply into plain strings. Fetching is
 * handed to the shared SuggestFetcher.
 */
package app.suggest

import app.direct.task.SuggestTask
import app.settings.AppSettings

import org.json.JSONObject

class BingSuggestProvider : SuggestProvider {
    override fun getUrlTemplate(): String {
        return AppSettings.suggestHostBing + "/qsonhs.aspx?q=%s"
    }

    /**
     * Walks AS.Results[].Suggests[] and takes each Txt. For example,
     * {"AS":{"Results":[{"Suggests":[{"Txt":"a"}]}]}} gives ["a"]. A missing key or bad JSON is
     * printed, and the entries gathered so far are returned.
     */
    override fun parseSuggestions(json: String): ArrayList<String> {
        val suggestions = ArrayList<String>()
        try {
            val root = JSONObject(json)
            val asObj = root.getJSONObject("AS")
            val results = asObj.getJSONArray("Results")
            val resultsSize = results.length()
            for (i in 0 until resultsSize) {
                val resultObj = results.getJSONObject(i)
                val suggests = resultObj.getJSONArray("Suggests")
                val suggestsSize = suggests.length()
                for (j in 0 until suggestsSize) {
                    val suggestObj = suggests.getJSONObject(j)
                    // optString yields an empty string when Txt is absent, so such entries are
                    // still added.
                    val suggestion = suggestObj.optString("Txt")
                    suggestions.add(suggestion)
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return suggestions
    }

    override fun fetchSuggestions(word: String, callback: SuggestTask.Callback) {
        SuggestProvider.SuggestFetcher.fetch(this, word, callback)
    }
}
