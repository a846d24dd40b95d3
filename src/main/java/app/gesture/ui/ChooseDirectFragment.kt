/*
 * Shows favorite engines (DirectEntity items) from the activity-scoped DataViewModel in a
 * four-column grid and reports a tapped item, converted to a RecentEntity, through
 * onDirectSelected. initView sets the click listener, registers the item binder and binds the
 * adapter to directList. loadData observes favoriteEngines with the view lifecycle and diffs each
 * new list into directList. search sends a key to the view model, whose filtered list comes back
 * through that observer.
 */
package app.gesture.ui

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.ListDiffCallback
import app.adapter.ChooseDirectAdapter
import app.binding.delegate.ViewBindingProperty
import app.model.base.BaseFragment
import com.drakeet.multitype.MultiTypeAdapter
import dorvalix.direct.R
import dorvalix.direct.databinding.FragmentChooseDirectBinding
import dorvalix.direct.model.entity.DirectEntity
import dorvalix.direct.model.entity.RecentEntity
import dorvalix.direct.model.entity.toRecentEntity
import dorvalix.direct.vm.DataViewModel

class ChooseDirectFragment : BaseFragment(R.layout.fragment_choose_direct) {

    var onDirectSelected: ((RecentEntity) -> Unit)? = null
    private val binding by ViewBindingProperty(FragmentChooseDirectBinding::class.java, this)
    private val viewModel by activityViewModels<DataViewModel>()
    private val adapter = MultiTypeAdapter()
    private val directItemBinder = ChooseDirectAdapter()
    private val directList = ArrayList<DirectEntity>()

    override fun initData() {
    }

    override fun initView() {
        // Only the clicked item is used; the other two arguments are ignored.
        directItemBinder.itemClickListener = { _, _, item ->
            onDirectSelected?.invoke(item.toRecentEntity())
        }
        @Suppress("UNCHECKED_CAST")
        adapter.register(DirectEntity::class.java as Class<Any>, directItemBinder)
        adapter.items = directList
        binding.directRv.run {
            layoutManager = GridLayoutManager(requireContext(), 4)
            adapter = this@ChooseDirectFragment.adapter
        }
    }

    override fun loadData() {
        viewModel.favoriteEngines.observe(viewLifecycleOwner, { newList ->
            val diffResult = DiffUtil.calculateDiff(ListDiffCallback(directList, newList))
            directList.clear()
            directList.addAll(newList)
            diffResult.dispatchUpdatesTo(adapter)
        })
    }

    fun search(key: String) {
        viewModel.searchDirect(key)
    }
}
