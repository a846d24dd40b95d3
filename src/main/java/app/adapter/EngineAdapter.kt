package app.adapter

import android.view.ViewGroup
import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewDelegate
import com.bumptech.glide.Glide
import dorvalix.direct.databinding.ItemSelectEngineBinding
import dorvalix.direct.model.entity.DirectEntity

class EngineAdapter : ItemViewDelegate<Any, RecyclerView.ViewHolder>() {

    class EngineHolder(val binding: ItemSelectEngineBinding)
        : RecyclerView.ViewHolder(binding.root)

    var onEngineToggled : ((DirectEntity, Boolean) -> Unit)? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        with((holder as EngineHolder).binding) {
            val entity = item as DirectEntity
            // Checked only when enabled is 0 and showPanel is 1; any other combination shows
            // unchecked.
            engineCheck.isChecked = entity.enabled == 0 && entity.showPanel == 1
            Glide.with(root).load(entity.iconUrl).into(engineIcon)
            engineName.text = entity.label
            // Tapping the row flips the checkbox, so row taps and box taps both reach the change
            // listener set below.
            root.setOnClickListener { engineCheck.isChecked = !engineCheck.isChecked }
            engineCheck.setOnCheckedChangeListener(DirectCheckListener(this@EngineAdapter, entity))
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ItemSelectEngineBinding.inflate(LayoutInflater.from(context))
        return EngineHolder(binding)
    }
}
