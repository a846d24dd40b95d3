package app.direct

import p9.c_2
import settings.AppSettings

class SecondValueListener(private val fragment: PanelSettingFragment) : c_2 {
    /**
     * Persists the count, then mirrors it into the view model's recentCount.
     */
    override fun g(value: Int) {
        AppSettings.recentCount = value
        fragment.viewModel.recentCount.i(value)
    }

    override fun h() {}
}
