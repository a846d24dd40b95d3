/*
 * Shows saved PasteEntity texts in the URL row layout. Each row gets a rounded selector
 * background, a copy icon with 4 dp padding and a visible clear button. Tapping the row passes the
 * text to onPasteClick; tapping clear passes the row position to onDeleteClick, so removing the
 * item is left to the caller.
 */
package app.adapter

import android.view.ViewGroup
import com.drakeet.multitype.ItemViewDelegate
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.dialog.ButtonDrawables
import app.util.SetupHelper
import dorvalix.direct.R
import dorvalix.direct.databinding.ItemUrlBinding
import dorvalix.direct.model.entity.PasteEntity

class PasteAdapter(
        val onPasteClick: (String) -> Unit,
        val onDeleteClick: (Int) -> Unit
) : ItemViewDelegate<Any, RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder {
        return PasteViewHolder(ItemUrlBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        holder as PasteViewHolder
        item as PasteEntity
        holder.binding.root.background = ButtonDrawables.roundedSelector()
        holder.binding.urlTv.text = item.content
        // The dp value is converted and then truncated to whole pixels by toInt; for example, 10.5
        // becomes 10.
        val padding = SetupHelper.dp(4).toInt()
        holder.binding.browserIcon.setPadding(padding, padding, padding, padding)
        holder.binding.browserIcon.setImageResource(R.drawable.ic_copy)
        holder.binding.root.setOnClickListener {
            onPasteClick(item.content)
        }
        holder.binding.clearIcon.visibility = View.VISIBLE
        holder.binding.clearIcon.setOnClickListener {
            // The position is read when the click happens, not when the row is bound, so it
            // follows the row after earlier rows are removed.
            onDeleteClick(holder.adapterPosition)
        }
    }

    class PasteViewHolder(val binding: ItemUrlBinding) : RecyclerView.ViewHolder(binding.root)
}
