package app.direct

import settings.AppSettings
import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar
import dorvalix.direct.R
import java.util.Locale

class SpanCountSeekListener(
    private val fragment: PanelSettingFragment,
    private val spanCountSeek: DiscreteSeekBar,
) : DiscreteSeekBar.g_2 {

    /**
     * The stored span count and label come from spanCountSeek's progress; value only feeds
     * startPageIndex.
     */
    override fun c(seekBar: DiscreteSeekBar, value: Int) {
        fragment.viewModel.startPageIndex.i(value)
        val progress = spanCountSeek.progress
        AppSettings.spanCount = progress
        // Formatted with the default locale, so digits follow the user's settings.
        fragment.binding3.engineSpanCount.text = String.format(
            Locale.getDefault(),
            spanCountSeek.context.getString(R.string.current_span_count),
            spanCountSeek.progress
        )
    }

    override fun a() {}
    override fun b() {} // NO-OP
}
