/*
 * Binds `AppEntity` items into `ItemRecentBinding` rows for a MultiType list, showing the app name
 * and icon. Taps go to the constructor callback `onAppClick`, and long presses go to
 * `onAppLongClick`.
 */
package app.adapter

import android.view.ViewGroup
import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewDelegate
import app.support.loadAppIcon
import dorvalix.direct.databinding.ItemRecentBinding
import dorvalix.direct.model.entity.AppEntity

class AppAdapter(val onAppClick: (AppEntity) -> Unit)
    : ItemViewDelegate<Any, RecyclerView.ViewHolder>() {

    class AppHolder(val binding: ItemRecentBinding)
        : RecyclerView.ViewHolder(binding.root)

    val onAppLongClick : (AppEntity) -> Unit = {}

    var enabled : Boolean = true

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        val appEntity = item as AppEntity
        with((holder as AppHolder).binding) {
            recentName.text = appEntity.appName
            recentName.apply {
                // Setting the selected state is posted to run after layout; TextView uses the
                // selected state to run marquee scrolling when the layout enables it.
                post{
                    isSelected = true
                }
            }
            loadAppIcon(appEntity, recentIcon)
            root.apply {
                setOnClickListener {
                    onAppClick(appEntity)
                }
                setOnLongClickListener {
                    onAppLongClick(appEntity)
                    // Returning true consumes the long press, so a click isn't also delivered
                    // afterwards.
                    true
                }
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder {
        // Inflated without a parent, so the row root's XML layout params aren't resolved against
        // the RecyclerView.
        val binding = ItemRecentBinding.inflate(LayoutInflater.from(context))
        return AppHolder(binding)
    }
}
