/*
 * Fills in the menu panel when its ViewStub inflates: binds the view onto the activity, styles
 * each tab, fills panelFragmentList and wires the view pager to its callback, adapter and tab
 * layout, then sizes the panel from activity.panelHeight. The order in which fragments are added
 * sets the page positions that PanelPageChangeListener switches on.
 */
package app.ui.inject

import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import app.direct.DirectEditFragment
import app.direct.StarFragment
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import app.tabs.AnimatedTabItemConfig
import app.util.SetupHelper
import app.direct.PanelSettingFragment
import app.dialog.ButtonDrawables
import engine.SearchEngineEditFragment
import app.settings.AppSettings
import com.iammert.library.AnimatedTabItemContainer
import dorvalix.direct.R
import dorvalix.direct.databinding.ViewstubPanelBinding
import dorvalix.direct.ui.DirectActivity

class PanelInflateListener(private val activity: DirectActivity) : ViewStub.OnInflateListener {
  override fun onInflate(stub: ViewStub?, inflated: View) {
    activity.panelBinding = ViewstubPanelBinding.bind(inflated)
    val accentColor = AppSettings.accentColor
    // Icons go by position: indexes 0 to 2 have their own, and every later tab gets the search
    // icon.
    activity.panelBinding?.panelTabLayout?.tabs?.forEachIndexed { index, tab ->
      tab as AnimatedTabItemContainer
      val icon = when (index) {
        0 -> AppCompatResources.getDrawable(activity.applicationContext, R.drawable.ic_browser)
        1 -> AppCompatResources.getDrawable(activity.applicationContext, R.drawable.ic_setting_shortcut)
        2 -> AppCompatResources.getDrawable(activity.applicationContext, R.drawable.ic_settings_star)
        else -> AppCompatResources.getDrawable(activity.applicationContext, R.drawable.ic_setting_search)
      }
      // All tabs share colorPrimary, the accent color read once before the loop, and sizes of 24
      // dp and 10 dp, the latter as an Int.
      tab.setItemConfig(
        AnimatedTabItemConfig(
          icon,
          ContextCompat.getColor(activity.applicationContext, R.color.colorPrimary),
          accentColor,
          SetupHelper.dp(24),
          SetupHelper.dp(10).toInt()
        )
      )
    }
    activity.binding.searchLayout.background = ButtonDrawables.topCornerSelector()
    activity.panelFragmentList.add(SearchEngineEditFragment())
    activity.panelFragmentList.add(DirectEditFragment())
    // Only the star page gets arguments, with isEditPage set to true.
    activity.panelFragmentList.add(StarFragment().apply {
      arguments = Bundle().apply {
        putBoolean("isEditPage", true)
      }
    })
    activity.panelFragmentList.add(PanelSettingFragment())
    activity.panelBinding?.let {
      it.panelViewPager.offscreenPageLimit = 2
      it.panelViewPager.registerOnPageChangeCallback(PanelPageChangeListener(activity))
      it.panelViewPager.adapter = activity.panelAdapter
      it.panelTabLayout.setupViewPager(it.panelViewPager)
      it.panelLayout.apply {
        (layoutParams as FrameLayout.LayoutParams).height = activity.panelHeight
        layoutParams = layoutParams
        background = ButtonDrawables.bottomCornerSelector()
        visibility = if (activity.panelHeight > 0) {
          View.VISIBLE
        } else {
          View.GONE
        }
      }
      // The page callback passes true instead when pages 0 and 3 are selected.
      activity.viewModel.updateSearchEngine(false)
    }
  }
}
