package app.ui.inject

import androidx.viewpager2.widget.ViewPager2
import app.settings.AppSettings
import dorvalix.direct.ui.DirectActivity

class PanelPageChangeListener(private val activity: DirectActivity) : ViewPager2.OnPageChangeCallback() {
  /** The first call is the panel's first page at start: the home tab chosen in the settings stays. */
  private var started = false

  override fun onPageSelected(position: Int) {
    if (!started) {
      started = true
      return
    }
    // Positions follow fragment add order. Pages 0 and 3 both refresh engines, and page 2 reruns
    // the saved query as finished.
    when (position) {
      0 -> {
        activity.viewModel.updateSearchEngine(true)
      }
      1 -> {
        activity.viewModel.refreshDirectCounts()
      }
      2 -> {
        activity.viewModel.search(AppSettings.stateCommand, saveSearch = true)
      }
      3 -> {
        activity.viewModel.updateSearchEngine(true)
      }
    }
  }
}
