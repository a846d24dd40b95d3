/*
 * Shows SearchHistoryEntity keywords as rows that each have a button. A tap on the row or on its
 * button calls onItemClick, and a long press calls onItemLongClick. Each callback receives the
 * row's itemView, its current adapter position and the entity.
 */
package app.adapter

import android.view.ViewGroup
import com.drakeet.multitype.ItemViewDelegate
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import dorvalix.direct.databinding.ItemHistoryBinding
import dorvalix.direct.model.entity.SearchHistoryEntity

class SearchHistoryAdapter : ItemViewDelegate<Any, RecyclerView.ViewHolder>() {

    var onItemClick: ((View, Int, SearchHistoryEntity) -> Unit)? = null
    /**
     * Either callback may stay null. Then taps do nothing, but a long press is still consumed.
     */
    var onItemLongClick: ((View, Int, SearchHistoryEntity) -> Unit)? = null

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        return SearchHistoryViewHolder(ItemHistoryBinding.inflate(LayoutInflater.from(context)))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        holder as SearchHistoryViewHolder
        item as SearchHistoryEntity
        holder.binding.historyName.text = item.keyWord
        holder.binding.historyRoot.setOnLongClickListener {
            // Returning true marks the long press as handled, so the row's click listener does not
            // also fire when the finger lifts.
            onItemLongClick?.invoke(holder.itemView, holder.adapterPosition, item)
            true
        }

        holder.binding.historyBt.setOnClickListener {
            onItemClick?.invoke(holder.itemView, holder.adapterPosition, item)
        }

        holder.binding.historyRoot.setOnClickListener {
            onItemClick?.invoke(holder.itemView, holder.adapterPosition, item)
        }
    }

    class SearchHistoryViewHolder(val binding: ItemHistoryBinding) :
        RecyclerView.ViewHolder(binding.root)
}
