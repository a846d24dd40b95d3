/*
 * Builds a JSONP suggestion URL for the Google host and unwraps the padded reply into suggestion
 * strings. The URL asks for the callback name direct, which the parser strips by locating the
 * first '(' and the last ')'. The network call goes through SuggestFetcher.
 */
package app.suggest

import app.direct.task.SuggestTask
import app.settings.AppSettings

import org.json.JSONArray

class GoogleSuggestProvider : SuggestProvider {
    override fun getUrlTemplate(): String {
        // SuggestFetcher fills %s with the URL-encoded word.
        return AppSettings.suggestHostGoogle + "/complete/search?client=youtube&q=%s&jsonp=direct"
    }

    /**
     * Parses the array between the first '(' and the last ')'. Element 1 holds arrays whose first
     * item is the text, e.g. direct(["q",[["qa",0]]]) gives ["qa"]. Errors return the entries
     * gathered so far.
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
                // Both parentheses are excluded, so only the array literal is parsed.
                val jsonArrStr = json.substring(jsonStart + 1, jsonEnd)
                val arr = JSONArray(jsonArrStr)
                // getJSONArray(1) throws if element 1 is absent or is not an array, which leaves
                // the list empty.
                val suggestionsArr = arr.getJSONArray(1)
                val size = suggestionsArr.length()
                for (i in 0 until size) {
                    val suggestionArr = suggestionsArr.getJSONArray(i)
                    // Only the first item of each inner array is kept. A missing item becomes an
                    // empty string.
                    val suggestion = suggestionArr.optString(0)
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
