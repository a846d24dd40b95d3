/*
 * The main settings screen: initView makes its toolbar the action bar, shows the up arrow and
 * sends the arrow's clicks to NavigationClickListener.
 */
package dorvalix.direct.ui.settings

import base.BindingActivity
import dorvalix.direct.databinding.SettingsActivityBinding
import listener.NavigationClickListener

class SettingsActivity : BindingActivity<SettingsActivityBinding>() {

    override fun initService() {}

    override fun initView() {
        setupToolbar(binding.titleLayout.toolBar)
        compatActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.titleLayout.toolBar.setNavigationOnClickListener(NavigationClickListener(this))
    }
}
