/*
 * Binds `DirectEntity` items into tag-engine rows that show a "search by" label, the engine icon
 * and a position-dependent background. A full bind sets everything and attaches a click listener.
 * When a bind carries payloads, only the background is refreshed, so position changes can update
 * row shapes without reloading icons.
 */
package app.adapter

import android.view.ViewGroup
import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.compat.TaskClickListener
import com.drakeet.multitype.ItemViewDelegate
import app.dialog.ButtonDrawables
import app.support.loadIcon
import dorvalix.direct.DirectApp
import dorvalix.direct.R
import dorvalix.direct.databinding.ItemTagEngineBinding
import dorvalix.direct.model.entity.DirectEntity
import java.util.Locale

class TagEngineAdapter: ItemViewDelegate<Any, RecyclerView.ViewHolder>() {

    var onTagEngineClick : ((DirectEntity?) -> Unit)? = null

    class TagEngineHolder(val binding: ItemTagEngineBinding)
        : RecyclerView.ViewHolder(binding.root)

    /**
     * Binds without payloads delegate to the same full bind as the payload overload's empty case.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        bindItem(holder as TagEngineHolder, item as DirectEntity)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any, payloads: List<Any>) {
        with(holder as TagEngineHolder) {
            val entity = item as DirectEntity
            // The payload contents are not inspected: any non-empty list triggers only the
            // background rebuild from `isFirst`/`isLast`. The icon, text and listener set by an
            // earlier full bind stay as they were.
            if (payloads.isNotEmpty()) {
                binding.engineRoot.background = ButtonDrawables.buildButtonDrawable(entity.isFirst, entity.isLast)
            } else {
                //否则就绑定所有数据
                bindItem(this, entity)
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ItemTagEngineBinding.inflate(LayoutInflater.from(context))
        return TagEngineHolder(binding)
    }

    fun bindItem(holder: TagEngineHolder, item: DirectEntity) {
        with(holder) {
            binding.engineRoot.background = ButtonDrawables.buildButtonDrawable(item.isFirst, item.isLast)
            binding.engineIcon.loadIcon(item)
            // The `search_by` resource is used as a format string with the label as its argument,
            // formatted in the device's default locale.
            binding.engineName.text = String.format(Locale.getDefault(), DirectApp.app.getString(R.string.search_by), item.label)
            // The listener captures this item, so a recycled row reports the entity it currently
            // shows.
            binding.engineRoot.setOnClickListener(TaskClickListener(7, this@TagEngineAdapter, item))
        }
    }
}
