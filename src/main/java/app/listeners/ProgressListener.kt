package app.listeners

import androidx.preference.Preference
import app.settings.AppSettings
import floatwindow.FloatWindowManager
import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar

/**
 * The sidebar size chosen on the seekbar: stored (dp) and shown as the summary; an open circle window
 * is shown again at the new size.
 */
class ProgressListener(private val preference: Preference) : DiscreteSeekBar.OnProgressChangeListener {
    override fun onProgressChanged(seekBar: DiscreteSeekBar, value: Int, fromUser: Boolean) {
        AppSettings.sidebarSize = value
        preference.summary = value.toString()
    }

    override fun onStartTrackingTouch(seekBar: DiscreteSeekBar) {}

    override fun onStopTrackingTouch(seekBar: DiscreteSeekBar) {
        val tag = FloatWindowManager.floatTag()
        if (AppSettings.sidebarPin && tag.contains("circle")) {
            FloatWindowManager.dismiss(tag, true)
            FloatWindowManager.setup(tag, false)
        }
    }
}
