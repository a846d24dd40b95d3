/*
 * Draws one fixed "add" row for AddEntity items in a multi-type list. Every bound row shows the
 * same circle-add drawable, and a tap hands the row's image view to onItemClick, so the caller
 * gets the tapped view rather than the item.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewDelegate
import dorvalix.direct.R
import dorvalix.direct.databinding.ItemToolPopBinding
import dorvalix.direct.model.entity.AddEntity

class AddToolAdapter : ItemViewDelegate<AddEntity, RecyclerView.ViewHolder>() {

    /**
     * Set by the owner; while it is null, taps do nothing. It receives the image view, not the
     * AddEntity.
     */
    var onItemClick: ((View) -> Unit)? = null

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder {
        return AddToolViewHolder(ItemToolPopBinding.inflate(LayoutInflater.from(context)))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: AddEntity) {
        holder as AddToolViewHolder
        holder.binding.toolItem.setImageResource(R.drawable.ic_circlr_add)
        holder.binding.toolRoot.setOnClickListener { onItemClick?.invoke(holder.binding.toolItem) }
    }

    class AddToolViewHolder(val binding: ItemToolPopBinding) : RecyclerView.ViewHolder(binding.root)
}
