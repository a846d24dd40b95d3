package dorvalix.direct.ui.settings

import app.adapter.MenuClickListener
import base.BindingActivity
import dorvalix.direct.databinding.ActivitySearchSettingsBinding

/** The search settings screen (opened from the main settings): a toolbar over SearchSettingFragment. */
class SearchSettingsActivity : BindingActivity<ActivitySearchSettingsBinding>() {

    override fun initService() {}

    override fun initView() {
        setupToolbar(binding.titleLayout.toolBar)
        compatActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.titleLayout.toolBar.setNavigationOnClickListener(MenuClickListener(6, this))
    }
}
