/*
 * Shows apps from the activity-scoped DataViewModel in a four-column grid and reports a tapped
 * app, converted to a RecentEntity, through onAppSelected. initView binds the adapter to the local
 * appList. loadData observes the view model and applies each new list by diffing it against
 * appList and then replacing appList's contents. search sends a filter to the view model, and the
 * filtered result arrives through that same observer.
 */
package app.gesture.ui

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.AppAdapter
import app.adapter.ListDiffCallback
import app.binding.delegate.ViewBindingProperty
import app.model.base.BaseFragment
import com.drakeet.multitype.MultiTypeAdapter
import dorvalix.direct.R
import dorvalix.direct.databinding.FragmentChooseAppBinding
import dorvalix.direct.model.entity.AppEntity
import dorvalix.direct.model.entity.RecentEntity
import dorvalix.direct.model.entity.toRecentEntity
import dorvalix.direct.vm.DataViewModel

class ChooseAppFragment : BaseFragment(R.layout.fragment_choose_app) {

    /**
     * Set by the host; while null, taps do nothing.
     */
    var onAppSelected: ((RecentEntity) -> Unit)? = null

    private val viewModel by activityViewModels<DataViewModel>()
    private val binding by ViewBindingProperty(FragmentChooseAppBinding::class.java, this)
    private val appList = ArrayList<AppEntity>()
    private val adapter = MultiTypeAdapter()
    private val itemBinder = AppAdapter(onAppClick = { appEntity ->
        onAppSelected?.invoke(appEntity.toRecentEntity())
    })

    override fun initData() {

    }

    override fun initView() {
        binding.appRv.run {
            layoutManager  = GridLayoutManager(requireContext(), 4)
            @Suppress("UNCHECKED_CAST")
            this@ChooseAppFragment.adapter.register(AppEntity::class.java as Class<Any>, itemBinder)
            // The adapter holds this same list object, so the grid shows whatever appList holds
            // after each update.
            this@ChooseAppFragment.adapter.items = appList
            adapter = this@ChooseAppFragment.adapter
        }
    }

    override fun loadData() {
        viewModel.appList.observe(this, { newList ->
            DiffUtil.calculateDiff(ListDiffCallback(appList, newList)).let {
                appList.clear()
                appList.addAll(newList)
                it.dispatchUpdatesTo(adapter)
            }
        })
    }

    fun search(filter: String) {
        viewModel.searchApp(filter)
    }
}
