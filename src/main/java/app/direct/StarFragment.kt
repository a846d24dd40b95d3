/*
 * Items come from the shared DataViewModel. initData runs a search with the star command, and
 * loadData copies each recentUsed emission into items and redraws the list. In edit mode, an
 * ItemTouchHelper swaps entries in that same items list during a drag. clearView then passes the
 * resulting RecentEntity order to UpdateStarOrderJob.
 */
package app.direct

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ActionClickListener
import app.adapter.StarAdapter
import app.binding.delegate.ViewBindingProperty
import app.direct.task.UpdateStarOrderJob
import app.model.base.BaseFragment
import app.settings.AppSettings
import com.drakeet.multitype.MultiTypeAdapter
import dorvalix.direct.R
import dorvalix.direct.databinding.FragmentStarEditBinding
import dorvalix.direct.model.entity.RecentEntity
import dorvalix.direct.ui.DirectActivity
import dorvalix.direct.vm.DataViewModel
import kotlinx.coroutines.launch
import util.DirectUtils
import java.util.Collections

/**
 * The starred apps and directs. On the edit panel ("isEditPage") they can be dragged into a new
 * order and a tap removes the star; elsewhere a tap opens the item, or hands it to onItemSelected.
 */
class StarFragment : BaseFragment(R.layout.fragment_star_edit) {

    val binding by ViewBindingProperty(FragmentStarEditBinding::class.java, this)

    val viewModel by activityViewModels<DataViewModel>()

    var onItemSelected: ((RecentEntity) -> Unit)? = null

    private val items = ArrayList<Any>()
    private val adapter = MultiTypeAdapter(items)

    /**
     * Missing arguments or a missing key read as false, so the fragment defaults to the non-edit
     * view.
     */
    private val isEditPage get() = arguments?.getBoolean("isEditPage") ?: false

    /** On the edit panel a tap asks to remove the star. */
    fun isStarMode() = isEditPage

    @Suppress("UNCHECKED_CAST")
    override fun initView() {
        // A caller may set onItemSelected before initView. Only when none is set does a tap open
        // the item: through DirectActivity when hosted there, otherwise by item.go().
        if (onItemSelected == null) {
            onItemSelected = { item -> (activity as? DirectActivity)?.let { DirectUtils.openApp(it, item) } ?: item.go() }
        }
        val starAdapter = StarAdapter().apply { onRecentClick = RecentItemClickListener(this@StarFragment) }
        // The unchecked cast lets a RecentEntity binder register on the Any-typed list; the
        // suppression on initView covers it.
        adapter.register(RecentEntity::class.java as Class<Any>, starAdapter)
        binding.starRecyclerView.layoutManager = GridLayoutManager(requireContext(), AppSettings.spanCount)
        binding.starRecyclerView.adapter = adapter
        binding.starHelp.setOnClickListener(ActionClickListener(4, this))
        val editing = isStarMode()
        // Help and the edit label show only in edit mode. starEditTv copies starHelp's visibility,
        // so this line must run first.
        binding.starHelp.visibility = if (editing) View.VISIBLE else View.GONE
        binding.starEditTv.visibility = binding.starHelp.visibility
        if (editing) ItemTouchHelper(OrderCallback()).attachToRecyclerView(binding.starRecyclerView)
    }

    override fun loadData() {
        viewModel.recentUsed.observe(viewLifecycleOwner) {
            items.clear()
            items.addAll(it)
            adapter.notifyDataSetChanged()
        }
    }

    override fun initData() {
        viewModel.search(AppSettings.stateCommand, "", false)
    }

    /** Drag and drop reorders the stars; the new order is saved when the drag ends. */
    private inner class OrderCallback : ItemTouchHelper.SimpleCallback(
        ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0
    ) {
        override fun onMove(rv: RecyclerView, from: RecyclerView.ViewHolder, to: RecyclerView.ViewHolder): Boolean {
            // The list and the adapter change together on each step, so positions stay consistent
            // while the item is dragged slot by slot.
            Collections.swap(items, from.bindingAdapterPosition, to.bindingAdapterPosition)
            adapter.notifyItemMoved(from.bindingAdapterPosition, to.bindingAdapterPosition)
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

        override fun clearView(rv: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(rv, viewHolder)
            // The order is saved only after the drop, once per drag rather than on every swap.
            // filterIsInstance leaves out anything that is not a RecentEntity.
            val order = items.filterIsInstance<RecentEntity>()
            viewLifecycleOwner.lifecycleScope.launch { UpdateStarOrderJob(viewModel, order).run() }
        }
    }
}
