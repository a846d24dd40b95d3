/*
 * Lets the user assign a starred item, an app shortcut or an app to the swipe direction named by
 * the `gesture_config` intent extra. The three pages sit in a ViewPager2 with matching tabs. Text
 * in the shared search box goes only to the page that is showing. Each page's selection callback
 * opens a confirmation dialog, and its positive action hands the chosen entity to
 * `SaveGestureAction`.
 */
package dorvalix.direct.ui.gesture

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayoutMediator
import app.settings.AppSettings
import dialog.showConfirmDialog
import app.gesture.ui.ChooseAppFragment
import app.gesture.ui.ChooseDirectFragment
import gesture.GestureBaseActivity
import app.gesture.ui.GesturePageListener
import app.gesture.ui.GesturePagerAdapter
import app.gesture.ui.SaveGestureAction
import dorvalix.direct.R
import dorvalix.direct.databinding.ActivityGestureConfigBinding
import dorvalix.direct.model.entity.RecentEntity
import app.direct.StarFragment
import viewbinding.ActivityBindingDelegate

class GestureConfigActivity : GestureBaseActivity() {

    val binding by ActivityBindingDelegate(ActivityGestureConfigBinding::class.java, this)
    /**
     * Filled in `setupViews` in tab order: starred, shortcuts, apps.
     */
    val fragments = ArrayList<Fragment>()

    val starFragment by lazy {
        StarFragment().apply {
            arguments = Bundle().apply { putBoolean("isEditPage", false) }
        }
    }

    val chooseDirectFragment: ChooseDirectFragment by lazy {
        ChooseDirectFragment()
    }

    val chooseAppFragment: ChooseAppFragment by lazy {
        ChooseAppFragment()
    }

    val direction: String by lazy {
        // If the extra is missing, this is an empty string, and the dialog then falls back to the
        // slide-up label.
        intent?.getStringExtra("gesture_config") ?: ""
    }

    companion object {
        fun showDirectionDialog(recentEntity: RecentEntity, activity: GestureConfigActivity) {
            val title = recentEntity.name
            // This only picks the text shown in the dialog, for example "LEFT" gives the
            // `slide_left` string. Any value that is not recognised, including an empty one, shows
            // the slide-up label.
            val direction = when (activity.direction) {
                "TOP" -> activity.getString(R.string.slide_up)
                "BOTTOM" -> activity.getString(R.string.slide_down)
                "LEFT" -> activity.getString(R.string.slide_left)
                "RIGHT" -> activity.getString(R.string.slide_right)
                else -> activity.getString(R.string.slide_up)
            }
            // Saving happens only if the user confirms. The message names the entity and the
            // direction label.
            activity.showConfirmDialog(
                content = "是否将 $title 配置到 $direction 手势？",
                positiveAction = SaveGestureAction(recentEntity, activity)
            )
        }
    }

    override fun setupViews() {
        binding.titleLayout.toolBar.setNavigationOnClickListener { finish() }
        binding.titleLayout.searchEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The indices 0 to 2 match the order of `fragments` and `tabs`. Any other index
                // ignores the text.
                when (binding.gestureViewPager.currentItem) {
                    // The starred page filters through its view model and also passes
                    // `AppSettings.stateCommand`.
                    0 -> starFragment.viewModel.search(AppSettings.stateCommand, s.toString())
                    1 -> chooseDirectFragment.search(s.toString())
                    2 -> chooseAppFragment.search(s.toString())
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // This order has to stay in line with the tab titles and with the page indices used by the
        // search listener above.
        fragments.add(starFragment)
        fragments.add(chooseDirectFragment)
        fragments.add(chooseAppFragment)
        // All three pages open the same dialog, so a starred item, a shortcut and an app are all
        // saved the same way.
        starFragment.onItemSelected = { entity -> showDirectionDialog(entity, this) }
        chooseDirectFragment.onDirectSelected = { entity -> showDirectionDialog(entity, this) }
        chooseAppFragment.onAppSelected = { entity -> showDirectionDialog(entity, this) }
        val tabs = arrayListOf(getString(R.string.star_use), getString(R.string.app_shortcut), getString(R.string.app))
        // With only three pages, a limit of 3 keeps every page alive, so the search listener can
        // reach whichever fragment is current.
        binding.gestureViewPager.offscreenPageLimit = 3
        binding.gestureViewPager.adapter = GesturePagerAdapter(this)
        binding.gestureViewPager.registerOnPageChangeCallback(GesturePageListener(this))
        // The mediator is attached after the pager adapter is set, because it needs that adapter
        // to build the tabs. Each tab takes its title from `tabs` at the same position.
        TabLayoutMediator(
            binding.gestureTabLayout,
            binding.gestureViewPager
        ) { tab, position -> tab.text = tabs[position] }.attach()
    }

    override fun loadData() {
    }

}
