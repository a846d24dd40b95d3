package app.direct

import app.settings.AppSettings
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener

class PanelBgColorListener(private val fragment: PanelSettingFragment) : ColorPickerDialogListener {
    /**
     * Persists the colour, then mirrors it into the view model's panelBgColor.
     */
    override fun onColorSelected(dialogId: Int, value: Int) {
        AppSettings.panelBgColor = value
        fragment.viewModel.panelBgColor.value = value
    }

    override fun onDialogDismissed(dialogId: Int) {}
}
