/*
 * A settings screen whose layout has a toolbar; initView makes that toolbar the action bar, shows
 * the up arrow and sends the arrow's clicks to NavigationClickListener.
 */
package dorvalix.direct.ui.settings

import base.BindingActivity
import dorvalix.direct.databinding.ActivityLaunchModeSettingsBinding
import listener.NavigationClickListener

class LaunchModeSettingsActivity : BindingActivity<ActivityLaunchModeSettingsBinding>() {

    override fun initService() {}

    override fun initView() {
        setupToolbar(binding.titleLayout.toolBar)
        compatActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.titleLayout.toolBar.setNavigationOnClickListener(NavigationClickListener(this))
    }
}
