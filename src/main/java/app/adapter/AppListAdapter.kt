/*
 * Shows a list of apps as single-choice rows. A row's checkbox is checked only when its package
 * equals the selected package in AppSettings. Row taps toggle the checkbox, and every change is
 * routed to AppCheckListener, which receives the entity, the binding and this adapter.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.AppSettings
import app.core.IconLoader
import dorvalix.direct.databinding.DialogItemAppBinding
import dorvalix.direct.model.entity.SimpleAppEntity

/**
 * The list is stored, not copied. It is read by position on every bind and for the item count, so
 * mutating it without notifying the adapter leaves rows stale.
 */
class AppListAdapter(val apps: ArrayList<SimpleAppEntity>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AppViewHolder(
            DialogItemAppBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as AppViewHolder
        val appEntity = apps[position]
        IconLoader.loadAppIcon(appEntity.packageName, "", holder.binding.appIcon)
        holder.binding.appName.text = appEntity.appName
        // Cleared first, so setting the state on a recycled row doesn't fire the previous row's
        // listener.
        holder.binding.appCheckBox.setOnCheckedChangeListener(null)
        // The selected package is compared when the row is bound, so after the selection changes,
        // other rows update only when they are rebound.
        holder.binding.appCheckBox.isChecked =
            AppSettings.instance.selectedPackage() == appEntity.packageName
        holder.binding.appCheckBox.setOnCheckedChangeListener(AppCheckListener(appEntity, holder.binding, this))
        holder.binding.appRoot.setOnClickListener {
            holder.binding.appCheckBox.isChecked = !holder.binding.appCheckBox.isChecked
        }
    }

    override fun getItemCount(): Int {
        return apps.size
    }

    class AppViewHolder(val binding: DialogItemAppBinding) : RecyclerView.ViewHolder(binding.root)

}
