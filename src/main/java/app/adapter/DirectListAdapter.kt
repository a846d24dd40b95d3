/*
 * Lists DirectEntity items with an icon, the label, an edit menu and an enabled switch, and
 * reports edits through the DirectChangeListener given at construction. A tap anywhere on the row
 * is turned into a click on the edit menu, so both paths reach onEditRequested.
 */
package app.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.support.loadIcon
import com.drakeet.multitype.ItemViewDelegate
import dorvalix.direct.databinding.ItemShowDirectBinding
import dorvalix.direct.model.entity.DirectEntity

class DirectListAdapter(
    val activity: Activity,
    val listener: DirectChangeListener
) : ItemViewDelegate<DirectEntity, RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder {
        return DirectListViewHolder(
            ItemShowDirectBinding.inflate(LayoutInflater.from(context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: DirectEntity) {
        holder as DirectListViewHolder
        holder.binding.directIcon.loadIcon(item)
        holder.binding.directName.text = item.label
        holder.binding.directRoot.setOnClickListener {
            holder.binding.directEditMenu.performClick()
        }
        holder.binding.directEditMenu.setOnClickListener {
            listener.onEditRequested(item)
        }
        holder.binding.directCheck.run {
            setOnCheckedChangeListener(null)
            // The switch is checked when enabled is 0 and unchecked for any other value; for
            // example, enabled 1 shows off. The listener is detached first so this bind does not
            // fire a change.
            isChecked = item.enabled == 0
            setOnCheckedChangeListener(DirectCheckListener(item, this@DirectListAdapter))
        }
    }

    class DirectListViewHolder(val binding: ItemShowDirectBinding) : RecyclerView.ViewHolder(binding.root)
}
