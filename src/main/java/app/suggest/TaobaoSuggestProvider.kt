/*
 * Builds a Taobao suggestion URL and reads the first item of each array in the reply's result
 * field. Fetching goes through SuggestFetcher.
 */
package app.suggest

import app.direct.task.SuggestTask
import app.settings.AppSettings

import org.json.JSONObject

class TaobaoSuggestProvider : SuggestProvider {
    override fun getUrlTemplate(): String {
        return AppSettings.suggestHostTaobao + "/sug?area=etao&code=utf-8&q=%s"
    }

    override fun parseSuggestions(json: String): ArrayList<String> {
        val suggestions = ArrayList<String>()
        try {
            // The whole body must be plain JSON, since nothing is trimmed here. For example,
            // {"result":[["shoe","12"]]} gives ["shoe"], and on any error the entries gathered so
            // far are returned.
            val root = JSONObject(json)
            val resultArr = root.getJSONArray("result")
            val size = resultArr.length()
            for (i in 0 until size) {
                val suggestionArr = resultArr.getJSONArray(i)
                val suggestion = suggestionArr.optString(0)
                suggestions.add(suggestion)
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
