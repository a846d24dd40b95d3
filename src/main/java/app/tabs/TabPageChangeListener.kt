/*
 * Keeps an AnimatedTabLayout in step with ViewPager2 paging. When a page is selected, it updates
 * animators reached from the current selection. It then stores the tab at that index as
 * selectedTab and calls a() on it.
 */
package app.tabs

import androidx.viewpager2.widget.ViewPager2

import com.iammert.library.AnimatedTabItemContainer
import com.iammert.library.AnimatedTabItemView
import com.iammert.library.AnimatedTabLayout

class TabPageChangeListener internal constructor(private val tabLayout: AnimatedTabLayout) :
    ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        // Selecting the page that is already selected does nothing. position indexes tabs
        // directly, so tab order must match page order.
        if (tabLayout.tabs[position] == tabLayout.selectedTab) return

        val activeTab: AnimatedTabItemView? =
            tabLayout.selectedTab.p

        // Play the collapse animation on the previously selected tab
        if (activeTab != null && activeTab.x != 1) {
            // Setting x to 1 keeps this block from running again for the same view until x
            // changes.
            activeTab.x = 1

            activeTab.y?.apply {
                setFloatValues(2 * activeTab.p, activeTab.p)
            }

            activeTab.z?.apply {
                setObjectValues(activeTab.r, activeTab.q)
            }

            activeTab.A?.apply {
                setObjectValues(activeTab.t, activeTab.s)
            }

            activeTab.B?.apply {
                start()
            }

        }

        // The cast throws if the tab at position is not an AnimatedTabItemContainer.
        tabLayout.selectedTab = (tabLayout.tabs[position] as AnimatedTabItemContainer)
        tabLayout.selectedTab.a()
    }


}
