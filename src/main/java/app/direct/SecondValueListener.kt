package app.direct

import app.settings.AppSettings
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener

class SecondValueListener(private val fragment: PanelSettingFragment) : ColorPickerDialogListener {
    /**
     * Persists the count, then mirrors it into the view model's recentCount.
     */
    override fun onColorSelected(dialogId: Int, value: Int) {
        AppSettings.panelBgColor = value
        fragment.viewModel.panelBgColor.value = value
    }

    override fun onDialogDismissed(dialogId: Int) {}
}
