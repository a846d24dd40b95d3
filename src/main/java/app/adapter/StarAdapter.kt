/*
 * Binds `RecentEntity` items into `ItemRecentBinding` rows, loading the icon from the package and
 * name through `AppIconLoader`. The row click is wired to a listener holding this adapter, the
 * holder and the entity. The label shows only the part of the name after its last hyphen.
 */
package app.adapter

import android.view.ViewGroup
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewDelegate
import app.settings.AppIconLoader
import dorvalix.direct.databinding.ItemRecentBinding
import dorvalix.direct.model.entity.RecentEntity

class StarAdapter : ItemViewDelegate<Any, RecyclerView.ViewHolder>() {

    class RecentHolder(val binding: ItemRecentBinding)
        : RecyclerView.ViewHolder(binding.root)

    var onRecentClick : ((View, Int, RecentEntity) -> Unit)? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        with(holder as RecentHolder) {
            val recentEntity = item as RecentEntity
            AppIconLoader.loadIcon(recentEntity.packageName, recentEntity.name, binding.recentIcon)
            // The holder is passed along with the entity, so the listener can work with the row's
            // view and position at click time.
            binding.recentRoot.setOnClickListener(ItemClickListener(this@StarAdapter, this, recentEntity, 2))
            with(binding.recentName) {
                // Example: "foo-bar-baz" gives `lastIndexOf` 7 and index 8, so the text is "baz".
                // A name ending in "-" shows empty text.
                text = if (recentEntity.name.contains("-")) {
                    val index = recentEntity.name.lastIndexOf("-") + 1
                    recentEntity.name.substring(index)
                } else {
                    recentEntity.name
                }
                // Posted so the selected state, which drives marquee scrolling, is applied after
                // the TextView is laid out.
                post{
                    isSelected = true
                }
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder {
        // Inflated without the parent, so the row root's XML layout params are not applied.
        val binding = ItemRecentBinding.inflate(LayoutInflater.from(context))
        return RecentHolder(binding)
    }
}
