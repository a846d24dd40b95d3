/*
 * Builds the panel settings screen: buttons for the main and panel background colors, and seek
 * bars for search engine column count and main background transparency, each seeded from
 * AppSettings. Clicks and seek changes go to separate listener objects that receive this fragment.
 * loadData observes the activity-scoped DataViewModel so both color buttons repaint when the
 * colors change.
 */
package app.direct

import android.graphics.Color
import androidx.fragment.app.activityViewModels
import app.adapter.MenuClickListener
import app.binding.delegate.ViewBindingProperty
import app.model.base.BaseFragment
import app.settings.AppSettings
import dorvalix.direct.R
import dorvalix.direct.databinding.FragmentPanelSettingBinding
import dorvalix.direct.vm.DataViewModel
import java.util.Locale

class PanelSettingFragment : BaseFragment(R.layout.fragment_panel_setting) {

    /**
     * Scoped to the host activity, so the same instance is shared with the listeners and other
     * fragments that change colors.
     */
    val viewModel: DataViewModel by activityViewModels()
    val binding by ViewBindingProperty(FragmentPanelSettingBinding::class.java, this)

    override fun initView() {

        binding.mainBgBt.setOnClickListener(MenuClickListener(3, this))
        binding.panelBgBt.apply {
            setBackgroundColor(AppSettings.panelBgColor)
            setOnClickListener(PanelBgClickListener(this@PanelSettingFragment))
        }
        //搜索引擎分列数
        binding.engineSpanSeekBar.apply {
            binding.engineSpanCount.text = String.format(
                Locale.getDefault(),
                context.getString(R.string.current_span_count),
                AppSettings.spanCount
            )
            progress = AppSettings.spanCount
            setOnProgressChangeListener(SpanCountSeekListener(this@PanelSettingFragment, this))
        }
        //主页背景透明度
        binding.mainTransparencySeekBar.apply {
            // 将当前颜色的Alpha值（0-255）转换为 0-100 范围，并反转
            progress = 100 - (Color.alpha(AppSettings.defaultColor) / 255f * 100).toInt()
            // Set after progress, so it shows the inverted value; for example, alpha 128 gives
            // 50.19, which truncates to 50, so progress is 100 - 50 = 50. The doubled %% prints a
            // literal percent sign.
            binding.mainTransparencyTv.text = String.format(
                Locale.getDefault(),
                "主页背景透明度 (当前: %d%%)",
                progress
            )
            setOnProgressChangeListener(TransparencySeekListener(this@PanelSettingFragment))
        }
    }

    override fun loadData() {
        viewModel.defaultColor.observe(viewLifecycleOwner) {
            // The emitted value is ignored. The button shows whatever AppSettings.defaultColor
            // holds when defaultColor emits.
            binding.mainBgBt.setBackgroundColor(AppSettings.defaultColor)
        }
        // Unlike the defaultColor observer, this uses the emitted color directly.
        viewModel.panelBgColor.observe(viewLifecycleOwner) { newColor ->
            binding.panelBgBt.setBackgroundColor(newColor)
        }
    }

    override fun initData() {
        // do nothing
    }
}
