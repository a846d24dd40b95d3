/*
 * Copies an edit field's text into AppSettings.textSettingD on every change; the other two
 * callbacks do nothing.
 */
package app.dialog

import android.text.Editable
import android.text.TextWatcher
import app.settings.AppSettings

class SettingTextWatcherD : TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        // Stores the full current text, not just the changed span.
        AppSettings.textSettingD = charSequence.toString()
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
