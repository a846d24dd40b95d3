package app.ui.inject

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import dorvalix.direct.ui.DirectActivity

/**
 * 菜单页面的 PagerAdapter
 */
class PanelPagerAdapter(private val activity: DirectActivity) : FragmentStateAdapter(activity) {
  /**
   * Page count and pages come from panelFragmentList. Each position returns the instance already
   * stored there.
   */
  override fun getItemCount() = activity.panelFragmentList.size
  override fun createFragment(position: Int): Fragment = activity.panelFragmentList[position]
}
