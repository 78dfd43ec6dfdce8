/*
 * Adapts ActionItemModel entries for a list, inflating ActionItemBinding into an
 * ActionItemViewHolder.
 */
package app.list.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.delegate.AdapterDelegate
import app.listitems.ActionItemViewHolder
import app.ui.binding2.ActionItemBinding
import ui.item.ActionItemModel

class ListItemAdapter : AdapterDelegate<ActionItemModel, ActionItemViewHolder>(ActionItemModel::class.java) {

    override fun areContentsTheSame(oldItem: ActionItemModel, newItem: ActionItemModel): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: ActionItemModel, newItem: ActionItemModel): Boolean {
        // Any two ActionItemModel entries count as the same item, so only the equality check in
        // areContentsTheSame tells old from new.
        return true
    }

    override fun bind(model: ActionItemModel, viewHolder: ActionItemViewHolder) {
        viewHolder.bind(model)
    }

    /**
     * The declared return type is the general RecyclerView.ViewHolder, though the object built is
     * always an ActionItemViewHolder.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ActionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ActionItemViewHolder(binding)
    }
}
