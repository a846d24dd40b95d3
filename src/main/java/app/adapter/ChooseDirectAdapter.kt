/*
 * Binds DirectEntity items into the recent-item layout for a multitype RecyclerView list.
 * onCreateViewHolder inflates the binding into a RecentHolder. onBindViewHolder fills that
 * holder's icon and name, and it attaches a DirectItemClickListener built from this adapter, the
 * holder and the entity.
 */
package app.adapter

import android.view.ViewGroup
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.support.loadIcon
import com.drakeet.multitype.ItemViewDelegate
import dorvalix.direct.databinding.ItemRecentBinding
import dorvalix.direct.model.entity.DirectEntity

class ChooseDirectAdapter : ItemViewDelegate<Any, RecyclerView.ViewHolder>() {

    var itemClickListener: ((View, Int, DirectEntity) -> Unit)? = null

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        val binding = ItemRecentBinding.inflate(inflater)
        return RecentHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, item: Any) {
        val holder = viewHolder as RecentHolder
        val entity = item as DirectEntity
        holder.binding.recentIcon.loadIcon(entity)
        holder.binding.recentRoot.setOnClickListener(DirectItemClickListener(this, holder, entity))

        holder.binding.recentName.text = entity.label
        // Posted so the marquee restart runs from the view's message queue after this bind
        // returns, once the new label is already set.
        holder.binding.recentName.post {
            holder.binding.recentName.restartMarquee()
        }
    }

    class RecentHolder(val binding: ItemRecentBinding)
        : RecyclerView.ViewHolder(binding.root)
}
