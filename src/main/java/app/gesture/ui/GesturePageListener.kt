package app.gesture.ui

import androidx.viewpager2.widget.ViewPager2
import app.settings.AppSettings
import dorvalix.direct.ui.gesture.GestureConfigActivity

class GesturePageListener(private val activity: GestureConfigActivity) : ViewPager2.e() {

    override fun c(position: Int) {
        // The search box text is reapplied to whichever page is current.
        activity.binding5.titleLayout.searchEt.text.toString().let { keyword ->
            when (activity.binding5.gestureViewPager.currentItem) {
                0 -> if (!activity.starFragment.O) {
                    activity.starFragment.viewModel.search(AppSettings.getSearchEngineUrl(), keyword)
                }
                1 -> if (!activity.appFragment.O) {
                    activity.appFragment.search(keyword)
                }
                2 -> if (!activity.directFragment.O) {
                    activity.directFragment.search(keyword)
                }
            }
        }
    }
}
