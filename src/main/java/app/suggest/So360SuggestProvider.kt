/*
 * Builds a 360 suggestion URL with a JSONP callback and extracts each result's word from the
 * wrapped JSON object. Unwrapping uses the same parenthesis scan as the Google provider, but here
 * it reads an object holding a result array. Fetching goes through SuggestFetcher.
 */
package app.suggest

import app.direct.task.SuggestTask
import app.settings.AppSettings

import org.json.JSONObject

class So360SuggestProvider : SuggestProvider {
    override fun getUrlTemplate(): String {
        // Input and output are requested in UTF-8, and the reply is wrapped in direct(...) for
        // parseSuggestions to unwrap.
        return AppSettings.suggestHost360 + "/suggest?encodein=utf-8&encodeout=utf-8&format=json&word=%s&callback=direct"
    }

    /**
     * Returns whatever entries were added before any exception. If no '(' comes before a later
     * ')', the list stays empty.
     */
    override fun parseSuggestions(json: String): ArrayList<String> {
        val suggestions = ArrayList<String>()
        try {
            val length = json.length
            var jsonStart = -1
            var jsonEnd = -1
            for (i in 0 until length) {
                if (json[i] == '(') {
                    jsonStart = i
                    break
                }
            }
            jsonEnd = json.lastIndexOf(')')
            if (jsonStart != -1 && jsonEnd != -1 && jsonStart < jsonEnd) {
                // Both parentheses (the first '(' and the last ')') are excluded, e.g.
                // direct({"result":[]}) parses {"result":[]}.
                val jsonObjStr = json.substring(jsonStart + 1, jsonEnd)
                val root = JSONObject(jsonObjStr)
                val suggestionsArr = root.getJSONArray("result")
                val size = suggestionsArr.length()
                for (i in 0 until size) {
                    val suggestionObj = suggestionsArr.getJSONObject(i)
                    // A result without word adds an empty string.
                    val suggestion = suggestionObj.optString("word")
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
