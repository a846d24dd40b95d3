/*
 * Renders DirectEntity items as icon cells for the tool popup and dims those whose showPanel is 0.
 * A tap passes the entity, the icon view and the holder's current position to onItemClick.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewDelegate
import app.support.loadIcon
import dorvalix.direct.databinding.ItemToolPopBinding
import dorvalix.direct.model.entity.DirectEntity

class ToolPopAdapter : ItemViewDelegate<DirectEntity, RecyclerView.ViewHolder>() {

    /**
     * While it is null, taps do nothing. The position is read at tap time, so it reflects any
     * moves since the row was bound.
     */
    var onItemClick: ((DirectEntity, View, Int) -> Unit)? = null

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder {
        return ToolPopViewHolder(ItemToolPopBinding.inflate(LayoutInflater.from(context)))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: DirectEntity) {
        holder as ToolPopViewHolder
        holder.binding.toolItem.loadIcon(item)
        // Items whose showPanel is 0 are drawn at 40% opacity, the others opaque.
        if (item.showPanel == 0) {
            holder.binding.toolItem.alpha = 0.4f
        } else {
            // Resetting to full opacity is needed because a recycled view may still carry 0.4 from
            // a dimmed item.
            holder.binding.toolItem.alpha = 1f
        }
        holder.binding.toolRoot.setOnClickListener {
            onItemClick?.invoke(item, holder.binding.toolItem, holder.adapterPosition)
        }
    }

    class ToolPopViewHolder(val binding: ItemToolPopBinding) : RecyclerView.ViewHolder(binding.root)
}
