/*
 * Inflates the signal-strength history info layout for the BaaListItem singleton. bind does
 * nothing, since the model carries no data to show.
 */
package app.baa.listitem

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.delegate.AdapterDelegate
import app.ui.binding2.VideoSettingsSignalStrengthHistoryInfoItemBinding

/**
 *
 * Adapter delegate for list item binding
 *
 */
class BaaListItemAdapterDelegate :
        AdapterDelegate<BaaListItem, BaaListItemViewHolder>(BaaListItem::class.java) {

    override fun bind(model: BaaListItem, viewHolder: BaaListItemViewHolder) {
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = VideoSettingsSignalStrengthHistoryInfoItemBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
        return BaaListItemViewHolder(binding)
    }

    /**
     * Both diff checks return true. With a single singleton model, any two items count as the same
     * item with unchanged content, so diffing never rebinds it.
     */
    override fun areContentsTheSame(oldItem: BaaListItem, newItem: BaaListItem): Boolean {
        return true
    }

    override fun areItemsTheSame(oldItem: BaaListItem, newItem: BaaListItem): Boolean {
        return true
    }

}
