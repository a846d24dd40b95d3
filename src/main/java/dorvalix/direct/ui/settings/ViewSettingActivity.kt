/*
 * Settings screen host: it sets the toolbar inside titleLayout as the action bar and shows its up
 * arrow. Clicks on that navigation icon go to a NavigationClickListener bound to this activity.
 */
package dorvalix.direct.ui.settings

import base.BindingActivity
import listener.NavigationClickListener
import dorvalix.direct.databinding.ActivityViewSettingsBinding

class ViewSettingActivity : BindingActivity<ActivityViewSettingsBinding>() {

    override fun initService() {

    }

    override fun initView() {
        setupToolbar(binding.titleLayout.toolBar)
        compatActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.titleLayout.toolBar.setNavigationOnClickListener(NavigationClickListener(this))
    }

}
