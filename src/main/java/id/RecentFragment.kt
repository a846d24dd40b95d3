/*
 * Shows recently used entries in a grid that follows the activity-scoped DataViewModel. Unlike the
 * direct panel, it applies no filter. initView sets up a MultiTypeAdapter whose single binder,
 * RecentAdapter, gets the hosting DirectActivity. loadData observes recentEntries. Each update is
 * diffed against items, copied in, and dispatched. The column count is then reset from AppSettings
 * and onMenuDataChanged is called.
 */
package id

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import app.settings.AppSettings
import app.binding.delegate.ViewBindingProperty
import com.drakeet.multitype.MultiTypeAdapter
import app.model.base.BaseFragment
import app.adapter.ListDiffCallback
import app.adapter.RecentAdapter
import dorvalix.direct.R
import dorvalix.direct.databinding.FragmentCommonMenuBinding
import dorvalix.direct.model.entity.RecentEntity
import dorvalix.direct.ui.DirectActivity
import dorvalix.direct.vm.DataViewModel

//最近使用列表页
class RecentFragment : BaseFragment(R.layout.fragment_common_menu) {

    private val binding: FragmentCommonMenuBinding by ViewBindingProperty(FragmentCommonMenuBinding::class.java, this)

    //最近使用项的适配器
    private val itemListener by lazy { RecentAdapter(requireActivity() as DirectActivity) }
    //当前列表中的数据
    private val items = ArrayList<Any>()

    private val adapter by lazy { MultiTypeAdapter() }

    private val viewModel by activityViewModels<DataViewModel>()

    override fun initView() {
        // The column count here changes only through the reset in loadData.
        binding.menuRv.layoutManager = GridLayoutManager(requireActivity(), AppSettings.spanCount)
        adapter.register(RecentEntity::class.java as Class<Any>, itemListener)
        // Later updates mutate this list in place rather than assigning a new one.
        adapter.items = items
        binding.menuRv.adapter = adapter
    }

    //监听最近使用数据的变化
    override fun loadData() {
        // Every entry is kept; nothing is filtered before diffing.
        viewModel.recentEntries.observe(viewLifecycleOwner) {
            val newItems = it
            val oldCount = AppSettings.spanCount
            // Computed before items is cleared, so the old contents are compared with newItems.
            val result = DiffUtil.calculateDiff(ListDiffCallback(items, newItems))
            items.clear()
            items.addAll(newItems)
            // The adapter is told about the changes only after items has been refilled.
            result.dispatchUpdatesTo(adapter)
            (binding.menuRv.layoutManager as GridLayoutManager).setSpanCount(oldCount)
            (requireActivity() as DirectActivity).onMenuDataChanged()
        }
    }

    override fun initData() {

    }

}
