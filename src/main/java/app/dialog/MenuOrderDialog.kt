/*
 * Shows the home menu items in a four-column grid that the user reorders by dragging left or
 * right. Each time a drag ends, the order is saved as JSON in AppSettings. menuList is the one
 * list shared by the adapter, the drag callback and the loader, so each reorder edits it in place
 * before notifying the adapter.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ListDiffCallback
import app.adapter.MenuOrderAdapter
import app.floating.EntityTypeTokens
import app.util.SetupHelper
import com.drakeet.multitype.MultiTypeAdapter
import app.settings.AppSettings
import decoration.SpaceDecoration as SpaceItemDecoration
import dorvalix.direct.databinding.DialogMenuOrderBinding
import dorvalix.direct.model.entity.HomeMenu
import dorvalix.direct.model.entity.getHomeMenuList
import java.util.Collections

class MenuOrderDialog(context: Context) : Dialog(context) {

    private val adapter = MultiTypeAdapter()
    /**
     * The adapter is given this list by reference, so swaps made here are what the grid shows.
     */
    private val menuList = ArrayList<HomeMenu>()

    init {
        val binding = DialogMenuOrderBinding.inflate(layoutInflater)
        val menuOrderAdapter = MenuOrderAdapter()
        val itemTouchHelper = ItemTouchHelper(object : ItemTouchHelper.Callback() {

            // This runs once a drag ends, so the order is persisted once per drag rather than on
            // every swap step.
            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                super.clearView(recyclerView, viewHolder)
                AppSettings.menuOrderJson = EntityTypeTokens.homeMenuListType.toJson(menuList)
            }

            // Swipe flags are 0 in getMovementFlags, so this is not reached.
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            }

            // Long press does not start a drag; the helper is instead handed to MenuOrderAdapter
            // during setup.
            override fun isLongPressDragEnabled(): Boolean {
                return false
            }

            override fun getMovementFlags(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ): Int {
                return makeMovementFlags(
                    ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT,
                    0
                )
            }

            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                val fromPosition = viewHolder.adapterPosition
                val toPosition = target.adapterPosition

                // Adjacent swaps move the item one step at a time, so the other items keep their
                // relative order. Moving 1 to 3 swaps (1,2) then (2,3), and the items previously
                // at 2 and 3 end at 1 and 2.
                if (fromPosition < toPosition) {
                    for (i in fromPosition until toPosition) {
                        Collections.swap(menuList, i, i + 1)
                    }
                } else {
                    for (i in fromPosition downTo toPosition + 1) {
                        Collections.swap(menuList, i, i - 1)
                    }
                }
                this@MenuOrderDialog.adapter.notifyItemMoved(fromPosition, toPosition)
                return true
            }
        })


        binding.root.apply {
            val space = SetupHelper.dp(8).toInt()
            addItemDecoration(SpaceItemDecoration(space, space, space, space))
            menuOrderAdapter.itemTouchHelper = itemTouchHelper
            layoutManager = GridLayoutManager(this.context, 4)
            // The qualified name is needed because inside apply a bare adapter refers to the
            // RecyclerView's own property.
            adapter = this@MenuOrderDialog.adapter

            itemTouchHelper.attachToRecyclerView(this)
        }
        // The cast lets HomeMenu be registered against the adapter's Any-typed items.
        @Suppress("UNCHECKED_CAST")
        adapter.register(HomeMenu::class.java as Class<Any>, menuOrderAdapter)
        adapter.items = menuList
        setContentView(binding.root)

        val layoutParams = window?.attributes
        layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT

        if (AppSettings.menuOrderJson.isEmpty()) {
            val newItems = getHomeMenuList()
            // The diff is computed before menuList is cleared, because the callback is given
            // menuList itself as the old list.
            val diffResult: DiffUtil.DiffResult = DiffUtil.calculateDiff(
                ListDiffCallback(menuList, newItems)
            )
            menuList.clear()
            menuList.addAll(newItems)
            diffResult.dispatchUpdatesTo(adapter)
        } else {
            // If the saved JSON parses to null, the list stays as it is, which is empty at
            // creation.
            EntityTypeTokens.homeMenuListType.fromJson(AppSettings.menuOrderJson)?.let {
                val diffResult: DiffUtil.DiffResult = DiffUtil.calculateDiff(
                    ListDiffCallback(menuList, it)
                )
                menuList.clear()
                menuList.addAll(it)
                diffResult.dispatchUpdatesTo(adapter)
            }
        }

    }

}
