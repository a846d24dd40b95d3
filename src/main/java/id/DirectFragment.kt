/*
 * Shows the panel's direct items in a grid that follows the activity-scoped DataViewModel.
 * initView sets up a GridLayoutManager and a MultiTypeAdapter that shows the items list through
 * one DirectIconAdapter binder. loadData observes two LiveData values. Each directs update keeps
 * only entries with showPanel == 1, diffs them against items, refills items and dispatches the
 * changes, then resets the column count from AppSettings and notifies DirectActivity. A tap writes
 * the clicked entity to the view model's engineEntity.
 */
package id

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import app.settings.AppSettings
import app.binding.delegate.ViewBindingProperty
import com.drakeet.multitype.MultiTypeAdapter
import app.model.base.BaseFragment
import app.adapter.DirectIconAdapter
import app.adapter.ListDiffCallback
import dorvalix.direct.R
import dorvalix.direct.databinding.FragmentCommonMenuBinding
import dorvalix.direct.model.entity.DirectEntity
import dorvalix.direct.ui.DirectActivity
import dorvalix.direct.vm.DataViewModel

//面板中显示的直达项列表页
class DirectFragment : BaseFragment(R.layout.fragment_common_menu) {

    private val binding: FragmentCommonMenuBinding by ViewBindingProperty(FragmentCommonMenuBinding::class.java, this)

    //直达项的适配器
    private val itemListener by lazy { DirectIconAdapter() }
    //当前列表中的数据
    private val items = ArrayList<Any>()

    private val adapter by lazy { MultiTypeAdapter() }

    private val viewModel by activityViewModels<DataViewModel>()

    override fun initView() {
        // A tap does not act locally; it publishes the tapped entity through the shared view
        // model.
        itemListener.onItemClick = {
            viewModel.engineEntity.value = it
        }
        binding.menuRv.layoutManager = GridLayoutManager(requireActivity(), AppSettings.spanCount)
        // The cast fits the DirectEntity binder to the adapter's untyped item list.
        adapter.register(DirectEntity::class.java as Class<Any>, itemListener)
        // Once assigned, items is only cleared and refilled, never replaced.
        adapter.items = items
        binding.menuRv.adapter = adapter
    }

    //监听直达项数据与列数的变化
    override fun loadData() {
        viewModel.directs.observe(viewLifecycleOwner) { data ->
            //只保留显示在面板上的项
            val newItems = data.filter {
                it.showPanel == 1
            }
            // Reapplied after the diff, so each data update restores the configured count over any
            // value set by the startPageIndex observer.
            val oldCount = AppSettings.spanCount
            // The diff is computed while items still holds the previous list, so the changes are
            // measured against it.
            val result = DiffUtil.calculateDiff(ListDiffCallback(items, newItems))
            items.clear()
            items.addAll(newItems)
            // Dispatched only after items holds the new list.
            result.dispatchUpdatesTo(adapter)
            (binding.menuRv.layoutManager as GridLayoutManager).setSpanCount(oldCount)
            (requireActivity() as DirectActivity).onMenuDataChanged()
        }

        // Each value is used directly as the column count, e.g. 4 gives four columns per row.
        viewModel.startPageIndex.observe(viewLifecycleOwner) { count ->
            (binding.menuRv.layoutManager as GridLayoutManager).setSpanCount(count)
        }
    }

    override fun initData() {

    }

}
