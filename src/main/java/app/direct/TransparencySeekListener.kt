/*
 * Turns the transparency slider's percentage into the alpha of the stored default colour while
 * keeping its red, green and blue. It then saves the colour and pushes it to the view model, and
 * the label shows the current percentage.
 */
package app.direct

import android.graphics.Color
import app.settings.AppSettings
import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar
import java.util.Locale

class TransparencySeekListener(private val fragment: PanelSettingFragment) : DiscreteSeekBar.OnProgressChangeListener {

    override fun onProgressChanged(seekBar: DiscreteSeekBar, value: Int, fromUser: Boolean) {
        fragment.binding.mainTransparencyTv.text = String.format(
            Locale.getDefault(), "主页背景透明度 (当前: %d%%)", value
        )

        val cBg = AppSettings.defaultColor
        // The percentage is inverted into a 0–255 alpha and truncated: 30 gives 70 / 100 * 255 =
        // 178.5, so 178, while 0 is fully opaque and 100 fully clear.
        val alphaValue = ((100 - value) / 100f * 255).toInt()
        val finalColor = Color.argb(
            alphaValue,
            Color.red(cBg),
            Color.green(cBg),
            Color.blue(cBg)
        )

        AppSettings.defaultColor = finalColor
        fragment.viewModel.defaultColor.value = finalColor
    }

    override fun onStartTrackingTouch(seekBar: DiscreteSeekBar) {} // NO-OP
    override fun onStopTrackingTouch(seekBar: DiscreteSeekBar) {} // NO-OP
}
