package app.gesture.ui

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import dorvalix.direct.ui.gesture.GestureConfigActivity

class GesturePagerAdapter(private val activity: GestureConfigActivity) : FragmentStateAdapter(activity) {

    /**
     * Page count and order follow activity.fragments, whose existing instances are returned as
     * pages.
     */
    override fun getItemCount(): Int = activity.fragments.size
    override fun createFragment(position: Int): Fragment = activity.fragments[position]
}
