/*
 * Saves a colour picked in the dialog as the default colour setting and pushes it into the
 * settings fragment's view model; dismissal does nothing.
 */
package app.direct

import app.settings.AppSettings
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener

class MainBgColorListener(private val fragment: PanelSettingFragment) : ColorPickerDialogListener {
    override fun onColorSelected(dialogId: Int, value: Int) {
        AppSettings.defaultColor = value
        fragment.viewModel.defaultColor.value = value
    }

    override fun onDialogDismissed(dialogId: Int) {}
}
