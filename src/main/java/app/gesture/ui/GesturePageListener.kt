/*
 * Re-runs the search box's current keyword on the page that was just selected, so all three pages
 * filter by the same text. Page 0 searches the star fragment's view model together with
 * AppSettings.stateCommand. Pages 1 and 2 search the direct and app fragments. A detached fragment
 * is skipped.
 */
package app.gesture.ui

import androidx.viewpager2.widget.ViewPager2
import app.settings.AppSettings
import dorvalix.direct.ui.gesture.GestureConfigActivity

class GesturePageListener(private val activity: GestureConfigActivity) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        activity.binding.titleLayout.searchEt.text.toString().let { keyword ->
            when (activity.binding.gestureViewPager.currentItem) {
                0 -> if (!activity.starFragment.isDetached) {
                    activity.starFragment.viewModel.search(AppSettings.stateCommand, keyword)
                }
                1 -> if (!activity.chooseDirectFragment.isDetached) {
                    activity.chooseDirectFragment.search(keyword)
                }
                2 -> if (!activity.chooseAppFragment.isDetached) {
                    activity.chooseAppFragment.search(keyword)
                }
            }
        }
    }
}
