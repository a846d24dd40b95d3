/*
 * Shows plain String keywords as clickable rows whose root view is the text itself. The tapped
 * keyword is passed to the callback supplied at construction.
 */
package app.adapter

import android.view.ViewGroup
import com.drakeet.multitype.ItemViewDelegate
import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import dorvalix.direct.databinding.ItemKeywordBinding

class KeywordAdapter(val onKeywordClick: (String) -> Unit) : ItemViewDelegate<Any, RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder {
        return KeywordViewHolder(ItemKeywordBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        holder as KeywordViewHolder
        // Items must be Strings; the cast fails for any other type. The click lambda captures this
        // item, so a recycled row reports the keyword from its latest bind.
        item as String
        holder.binding.root.text = item
        holder.binding.root.setOnClickListener {
            onKeywordClick.invoke(item)
        }
    }

    class KeywordViewHolder(val binding: ItemKeywordBinding) : RecyclerView.ViewHolder(binding.root)
}
