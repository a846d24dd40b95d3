package app.direct

import p9.c_2
import settings.AppSettings

class ValueListener(private val fragment: PanelSettingFragment) : c_2 {
    /**
     * Persists the color, then mirrors it into the view model's defaultColor.
     */
    override fun g(value: Int) {
        AppSettings.defaultColor = value
        fragment.viewModel.defaultColor.i(value)
    }

    override fun h() {}
}
