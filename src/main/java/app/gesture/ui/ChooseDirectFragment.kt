package app.gesture.ui

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.ListDiffCallback
import app.adapter.RecentAdapter3
import app.binding.delegate.ViewBindingProperty
import dorvalix.direct.databinding.FragmentChooseDirectBinding
import dorvalix.direct.model.entity.DirectEntity
import dorvalix.direct.model.entity.RecentEntity
import dorvalix.direct.model.entity.toRecentEntity
import dorvalix.direct.vm.DataViewModel

class ChooseDirectFragment : BaseTabFragment() {

    var onDirectSelected: ((RecentEntity) -> Unit)? = null
    private val binding by ViewBindingProperty(FragmentChooseDirectBinding::class.java, this)
    private val viewModel by activityViewModels<DataViewModel>()
    private val adapter = s4.e(null)
    private val directItemBinder = RecentAdapter3()
    private val directList = ArrayList<DirectEntity>()

    override fun b0() {
    }

    override fun c0() {
        // The listener is set before the binder is registered. While onDirectSelected is null,
        // clicks are ignored.
        directItemBinder.itemClickListener = { _, _, item ->
            onDirectSelected?.invoke(item.toRecentEntity())
        }
        adapter.s(DirectEntity::class.java, directItemBinder)
        adapter.t(directList)
        binding.directRv.run {
            layoutManager = GridLayoutManager(requireContext(), 4)
            adapter = this@ChooseDirectFragment.adapter
        }
    }

    override fun d0() {
        // Observing with viewLifecycleOwner detaches the observer along with this view.
        viewModel.favoriteEngines.observe(viewLifecycleOwner, { intentEntities ->
            val diffResult = DiffUtil.calculateDiff(ListDiffCallback(directList, intentEntities))
            directList.clear()
            directList.addAll(intentEntities)
            diffResult.dispatchUpdatesTo(adapter)
        })
    }

    fun search(key: String) {
        viewModel.searchDirect(key)
    }
}
