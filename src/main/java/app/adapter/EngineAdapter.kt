package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewDelegate
import com.bumptech.glide.Glide
import dorvalix.direct.databinding.ItemSelectEngineBinding
import dorvalix.direct.model.entity.DirectEntity

class EngineAdapter : ItemViewDelegate<DirectEntity, RecyclerView.ViewHolder>() {

    class EngineHolder(val binding: ItemSelectEngineBinding)
        : RecyclerView.ViewHolder(binding.root)

    var onEngineToggled : ((DirectEntity, Boolean) -> Unit)? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: DirectEntity) {
        with((holder as EngineHolder).binding) {
            val entity = item as DirectEntity
            // Checked only when enabled is 0 and showPanel is 1; any other combination shows
            // unchecked. The listener is cleared first, so setting the state on a recycled row
            // doesn't fire the previous engine's listener.
            engineCheck.setOnCheckedChangeListener(null)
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
        val binding = ItemSelectEngineBinding.inflate(LayoutInflater.from(context), parent, false)
        return EngineHolder(binding)
    }
}
