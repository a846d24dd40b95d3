package dorvalix.direct.ui.settings

import app.adapter.MenuClickListener
import base.BindingActivity
import dorvalix.direct.databinding.ActivitySidebarSettingsBinding

/** The sidebar settings screen (opened from the main settings): a toolbar over SidebarSettingFragment. */
class SidebarSettingsActivity : BindingActivity<ActivitySidebarSettingsBinding>() {

    override fun initService() {}

    override fun initView() {
        setupToolbar(binding.titleLayout.toolBar)
        compatActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.titleLayout.toolBar.setNavigationOnClickListener(MenuClickListener(7, this))
    }
}
