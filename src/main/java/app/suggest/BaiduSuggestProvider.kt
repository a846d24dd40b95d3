package app.suggest

import app.direct.task.SuggestTask
import app.settings.AppSettings

import org.json.JSONObject

class BaiduSuggestProvider : SuggestProvider {
    override fun getUrlTemplate(): String {
        return AppSettings.suggestHostBaidu + "/su?wd=%s"
    }

    /**
     * Reads text from the first '{' through the last '}' and collects its "s" array. Any parse
     * error, or a non-string entry, is printed, and the entries gathered before it are returned.
     */
    override fun parseSuggestions(json: String): ArrayList<String> {
        val suggestions = ArrayList<String>()
        try {
            val length = json.length
            var jsonStart = -1
            var jsonEnd = -1
            for (i in 0 until length) {
                if (json[i] == '{') {
                    jsonStart = i
                    break
                }
            }
            jsonEnd = json.lastIndexOf('}')
            // A missing brace, or a '}' before the first '{', gives an empty list.
            if (jsonStart != -1 && jsonEnd != -1 && jsonStart < jsonEnd) {
                val jsonObjStr = json.substring(jsonStart, jsonEnd + 1)
                val root = JSONObject(jsonObjStr)
                val sArr = root.getJSONArray("s")
                val size = sArr.length()
                for (i in 0 until size) {
                    val suggestion = sArr[i]
                    suggestions.add(suggestion as String)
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
