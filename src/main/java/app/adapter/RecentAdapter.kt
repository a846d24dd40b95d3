/*
 * Binds RecentEntity items into cells with an icon looked up by package and name, and a scrolling
 * name label. A tap opens the entry through DirectUtils.openApp on the owning DirectActivity. The
 * label's scrolling is started from a posted task rather than during the bind.
 */
package app.adapter

import android.view.ViewGroup
import com.drakeet.multitype.ItemViewDelegate
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.settings.AppIconLoader
import dorvalix.direct.R
import dorvalix.direct.model.entity.RecentEntity
import dorvalix.direct.ui.DirectActivity
import util.DirectUtils
import dorvalix.view.MarqueeTextView

class RecentAdapter(val activity: DirectActivity) : ItemViewDelegate<Any, RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder {
        return RecentViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_recent, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        holder as RecentViewHolder
        item as RecentEntity
        AppIconLoader.loadIcon(item.packageName, item.name, holder.icon)
        holder.root.setOnClickListener { DirectUtils.openApp(activity, item) }
        // Show only the part after the last "-"
        holder.name.text = if (item.name.contains("-")) {
            // lastIndexOf picks the final dash: "Shop-Main-Orders" shows "Orders", and a trailing
            // dash, as in "Shop-", leaves the label empty.
            item.name.substring(item.name.lastIndexOf("-") + 1)
        } else {
            item.name
        }
        // Posting delays the start until UI work already queued, such as laying out the new text,
        // has run.
        holder.name.post {
            holder.name.start()
        }
    }

    class RecentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.recentIcon)
        val name: MarqueeTextView = view.findViewById(R.id.recentName)
        val root: LinearLayout = view.findViewById(R.id.recentRoot)
    }
}
