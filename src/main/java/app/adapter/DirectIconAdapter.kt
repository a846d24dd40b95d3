/*
 * Renders DirectEntity items as icon-only cells. It reuses the tool popup layout but finds the
 * views by id instead of through view binding. Each cell loads the entity's icon with the loadIcon
 * extension and passes taps, with the entity, to onItemClick.
 */
package app.adapter

import android.view.ViewGroup
import com.drakeet.multitype.ItemViewDelegate
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import app.support.loadIcon
import dorvalix.direct.R
import dorvalix.direct.model.entity.DirectEntity

class DirectIconAdapter : ItemViewDelegate<Any, RecyclerView.ViewHolder>() {

    var onItemClick: ((DirectEntity) -> Unit)? = null

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder {
        return DirectIconViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_tool_pop, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        holder as DirectIconViewHolder
        // The delegate is declared for Any, so an item of any other type bound here throws
        // ClassCastException. Only DirectEntity may be registered to this delegate.
        item as DirectEntity
        holder.icon.loadIcon(item)
        holder.root.setOnClickListener { onItemClick?.invoke(item) }
    }

    class DirectIconViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.toolItem)
        val root: RelativeLayout = view.findViewById(R.id.toolRoot)
    }
}
