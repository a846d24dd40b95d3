/*
 * Gives DiffUtil two snapshots that are compared with equals for both identity and content. An
 * item whose equals result changes is therefore seen as a removal plus an insertion, not an
 * in-place update.
 */
package app.adapter

import androidx.recyclerview.widget.DiffUtil

class ListDiffCallback(val oldItems: List<Any>, val newItems: List<Any>) :
    DiffUtil.Callback() {
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition] == newItems[newItemPosition]
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition] == newItems[newItemPosition]
    }

    override fun getNewListSize(): Int {
        return newItems.size
    }

    override fun getOldListSize(): Int {
        return oldItems.size
    }
}
