/*
 * Shows DirectCount items as an app icon with a number badge. The view holder wraps the inflated
 * binding. Each bind sets the badge text, loads the icon by package name and sends clicks on the
 * root to itemClickListener.
 */
package app.adapter

import android.view.ViewGroup
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewDelegate
import app.settings.AppIconLoader
import dorvalix.direct.databinding.ItemDirectCountBinding
import dorvalix.direct.model.entity.DirectCount

class DirectCountAdapter : ItemViewDelegate<Any, RecyclerView.ViewHolder>() {

    var itemClickListener: ((View, Int, DirectCount) -> Unit)? = null

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        val binding = ItemDirectCountBinding.inflate(inflater)
        return DirectCountHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, item: Any) {
        val holder = viewHolder as DirectCountHolder
        val count = item as DirectCount
        // Counts above 99 are capped, so a count of 150 shows as "99" while 42 shows as "42".
        holder.binding.directCount.text = if (count.count > 99) {
            "99"
        } else {
            "${count.count}"
        }
        AppIconLoader.loadIcon(count.packageName, "", holder.binding.directIcon)
        // The position is read when the click happens, not when the row is bound. If no listener
        // is set, the click does nothing.
        holder.binding.recentRoot.setOnClickListener { view ->
            itemClickListener?.invoke(view, holder.adapterPosition, count)
        }
    }

    class DirectCountHolder(val binding: ItemDirectCountBinding)
        : RecyclerView.ViewHolder(binding.root)
}
