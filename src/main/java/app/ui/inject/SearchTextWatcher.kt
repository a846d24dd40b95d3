/*
 * Runs a new search on each edit of the search field and, when the selected engine has a search
 * URL, builds that URL from the text and hands it to the activity's urlOpener.
 */
package app.ui.inject

import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import app.settings.AppSettings
import dorvalix.direct.ui.DirectActivity
import java.util.Locale

class SearchTextWatcher(private val activity: DirectActivity) : TextWatcher {
  override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
  override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

  override fun afterTextChanged(editable: Editable?) {
    editable?.let {
      // Blank text passes unchanged; other text is trimmed.
      val query = if (it.isBlank()) {
        it.toString()
      } else {
        it.trim().toString()
      }
      if (AppSettings.suggestionsEnabled) {
        activity.viewModel.searchDirect(query)
      }
      activity.viewModel.search(query)
    }
    activity.viewModel.selectedEngine.value?.let {
      try {
        if (it.searchUrl.isNullOrBlank()) {
          return
        }
        // The untrimmed text fills searchUrl's format; formatting or parsing errors are caught and
        // printed.
        val url = String.format(Locale.getDefault(), it.searchUrl, editable.toString())
        activity.urlOpener?.open(Uri.parse(url))
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }
  }
}
