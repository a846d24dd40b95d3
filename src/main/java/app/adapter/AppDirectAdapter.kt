/*
 * Binds AppDirect items into rows showing an icon, the label and the class name, plus a test
 * button that launches the entry through DirectUtils.jumpToDirect and a checkbox that mirrors
 * item.enabled. Tapping the row flips the checkbox. That change goes through the same
 * checked-change listener as a direct tap on the box, so both paths reach AppEnabledListener.
 */
package app.adapter

import android.view.ViewGroup
import com.drakeet.multitype.ItemViewDelegate
import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.settings.AppIconLoader
import util.DirectUtils
import dorvalix.direct.databinding.ItemAppDirectBinding
import dorvalix.direct.model.entity.AppDirect

class AppDirectAdapter : ItemViewDelegate<Any, RecyclerView.ViewHolder>() {

    /**
     * This class never invokes it; the adapter instance is passed to AppEnabledListener together
     * with the item.
     */
    var onEnabledChanged: ((AppDirect, Boolean) -> Unit)? = null

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder {
        return AppDirectViewHolder(
            ItemAppDirectBinding.inflate(LayoutInflater.from(context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        holder as AppDirectViewHolder
        item as AppDirect
        AppIconLoader.loadIcon(item.packageName, "", holder.binding.directIcon)
        holder.binding.directName.text = item.label
        holder.binding.directClass.text = item.className
        holder.binding.directTest.setOnClickListener { DirectUtils.jumpToDirect(it.context, item) }
        holder.binding.directRoot.setOnClickListener {
            holder.binding.directCheck.isChecked = !holder.binding.directCheck.isChecked
        }
        holder.binding.directCheck.run {
            // The listener is removed before isChecked is set, so restoring a recycled row's state
            // does not report a change for the item the row showed before.
            setOnCheckedChangeListener(null)
            isChecked = item.enabled
            setOnCheckedChangeListener(AppEnabledListener(item, this@AppDirectAdapter))
        }
    }

    class AppDirectViewHolder(val binding: ItemAppDirectBinding) : RecyclerView.ViewHolder(binding.root)
}
