/*
 * Each click builds a new custom-type picker preset to AppSettings.panelBgColor, so it opens on
 * the current colour; the alpha slider lets the pick carry transparency.
 */
package app.direct

import android.view.View
import app.settings.AppSettings
import com.jaredrummler.android.colorpicker.ColorPickerDialog

/**
 * Opens the colour picker for the panel's background; PanelBgColorListener stores the pick.
 */
class PanelBgClickListener(private val fragment: PanelSettingFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val dialog = ColorPickerDialog.newBuilder()
            .setDialogType(ColorPickerDialog.TYPE_CUSTOM)
            .setShowAlphaSlider(true)
            .setColor(AppSettings.panelBgColor)
            .create()
        // The listener keeps the fragment so that a pick can also update its view model.
        dialog.setColorPickerDialogListener(PanelBgColorListener(fragment))
        dialog.show(fragment.requireActivity().supportFragmentManager, "panel")
    }
}
