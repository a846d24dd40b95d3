package app.dialog

import android.content.Context
import android.view.LayoutInflater
import androidx.core.widget.doAfterTextChanged
import app.settings.AppSettings
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import dorvalix.direct.R
import dorvalix.direct.databinding.DialogSpeicalTagBinding

/**
 * The special tags of the search box (R.layout.dialog_speical_tag): the word that shows the stars,
 * the word that shows the recent items, and the separator before an engine tag. Each edit is stored
 * as typed.
 */
class SearchSettingDialog(private val context: Context) {

    fun show() {
        val binding = DialogSpeicalTagBinding.inflate(LayoutInflater.from(context))
        binding.starTagEt.setText(AppSettings.stateCommand)
        binding.recentTagEt.setText(AppSettings.recentCommand)
        binding.queryEngineTagEt.setText(AppSettings.separator)
        binding.starTagEt.doAfterTextChanged { AppSettings.stateCommand = it.toString() }
        binding.recentTagEt.doAfterTextChanged { AppSettings.recentCommand = it.toString() }
        binding.queryEngineTagEt.doAfterTextChanged { AppSettings.separator = it.toString() }
        MaterialDialog(context).show {
            title(R.string.special_tag)
            customView(view = binding.root, scrollable = false)
            positiveButton(R.string.Confirm)
        }
    }
}
