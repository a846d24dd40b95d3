/*
 * Binds HomeMenu names into reorderable rows. When itemTouchHelper is set, each bound row hands
 * its touches to a DragTouchListener built from the adapter, the helper and the holder.
 */
package app.adapter

import android.view.ViewGroup
import com.drakeet.multitype.ItemViewDelegate
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import dorvalix.direct.databinding.ItemHomeMenuOrderBinding
import dorvalix.direct.model.entity.HomeMenu

class MenuOrderAdapter : ItemViewDelegate<Any, RecyclerView.ViewHolder>() {

    /**
     * Should be assigned before rows are bound. A row bound while it is null gets no new touch
     * listener, and any listener it already had stays in place.
     */
    var itemTouchHelper: ItemTouchHelper? = null

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder {
        return MenuOrderViewHolder(ItemHomeMenuOrderBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        holder as MenuOrderViewHolder
        item as HomeMenu
        holder.binding.menuName.text = item.name
        itemTouchHelper?.let {
            holder.binding.root.setOnTouchListener(
                DragTouchListener(this, it, holder)
            )
        }
    }

    class MenuOrderViewHolder(val binding: ItemHomeMenuOrderBinding) : RecyclerView.ViewHolder(binding.root)
}
