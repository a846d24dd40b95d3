/*
 * Binds DirectEntity search results into the app row layout, with the label highlighted against
 * the current query. Each bind picks the row background from the entity's first and last flags and
 * makes a tap open the app through the owning DirectActivity. It also restores the star toggle
 * from isStar, saves later toggles through StarUpdater and installs a long-click menu listener.
 */
package app.adapter

import android.view.ViewGroup
import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.dialog.ButtonDrawables
import app.support.highlight
import app.support.loadIcon
import com.drakeet.multitype.ItemViewDelegate
import dorvalix.direct.databinding.ItemAppBinding
import dorvalix.direct.model.entity.DirectEntity
import dorvalix.direct.ui.DirectActivity

class DirectResultAdapter(
    val activity: DirectActivity
) : ItemViewDelegate<Any, RecyclerView.ViewHolder>() {

    /**
     * Read on every bind, so it must be updated before the list is rebound, or the highlighting
     * will not match the new search text.
     */
    var query: String = ""

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        val binding = ItemAppBinding.inflate(inflater, parent, false)
        return DirectResultHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, item: Any) {
        val holder = viewHolder as DirectResultHolder
        val entity = item as DirectEntity

        holder.binding.run {
            appIcon.loadIcon(entity)
            appRoot.background = ButtonDrawables.buildButtonDrawable(
                entity.isFirst,
                entity.isLast
            )
            appName.text = entity.label.highlight(query)
            appRoot.setOnClickListener {
                activity.openApp(entity)
                activity.finishAfterLaunch(entity)
            }
            // Detach the listener while restoring the state so it does not fire for recycled views
            startBt.setOnCheckStateChangeListener(null)
            // isStar is 1 for starred, so any other value, such as 0, shows the toggle unchecked.
            startBt.setChecked(entity.isStar == 1, true)
            // Each user toggle runs StarUpdater at once on the calling thread, which updates both
            // the entity object and its database row.
            startBt.setOnCheckStateChangeListener { _, isChecked ->
                StarUpdater(entity, isChecked).invoke()
            }
            appRoot.setOnLongClickListener(
                ItemLongClickMenuListener(
                    this@DirectResultAdapter,
                    holder.binding,
                    entity,
                    0
                )
            )
        }
    }

    class DirectResultHolder(val binding: ItemAppBinding) : RecyclerView.ViewHolder(binding.root)

}
