package dorvalix.direct.ui.settings

import app.adapter.MenuClickListener
import base.BindingActivity
import dorvalix.direct.databinding.ActivitySearchSettingsBinding

/** The search settings screen (opened from the main settings): a toolbar over SearchSettingFragment. */
class SearchSettingsActivity : BindingActivity<ActivitySearchSettingsBinding>() {

    companion object {
        /** Read (and not used) by MenuClickListener 6. */
        @JvmField val propertyDelegates = arrayOf<Any>()
    }

    override fun initService() {}

    override fun initView() {
        setupToolbar(binding.titleLayout.toolBar)
        compatActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.titleLayout.toolBar.setNavigationOnClickListener(MenuClickListener(6, this))
    }
}
