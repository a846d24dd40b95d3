/*
 * Reacts to span-count slider moves by storing the slider's progress as the span count setting and
 * rewriting the engineSpanCount label with the localized format string.
 */
package app.direct

import app.settings.AppSettings
import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar
import dorvalix.direct.R
import java.util.Locale

class SpanCountSeekListener(
    private val fragment: PanelSettingFragment,
    private val spanCountSeek: DiscreteSeekBar,
) : DiscreteSeekBar.OnProgressChangeListener {

    override fun onProgressChanged(seekBar: DiscreteSeekBar, value: Int, fromUser: Boolean) {
        fragment.viewModel.startPageIndex.value = value
        // Reads progress from the bar passed in at construction rather than from the value
        // argument, so both the setting and the label follow spanCountSeek.
        AppSettings.spanCount = spanCountSeek.progress
        fragment.binding.engineSpanCount.text = String.format(
            Locale.getDefault(),
            spanCountSeek.context.getString(R.string.current_span_count),
            spanCountSeek.progress
        )
    }

    override fun onStartTrackingTouch(seekBar: DiscreteSeekBar) {}
    override fun onStopTrackingTouch(seekBar: DiscreteSeekBar) {} // NO-OP
}
