/*
 * Inflates the message-view binding for each AutoplayOptionItem and hands the item to
 * AutoplayOptionViewHolder, which shows its text. The list's diffing treats two items as the same
 * entry when their text matches, and as unchanged when the items are equal.
 */
package app.autoplay.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.delegate.AdapterDelegate
import app.ui.binding2.AiDisclaimerMessageBinding

/**
 * The adapter delegate that shows an item's text as a list item.
 */
class AutoplayOptionAdapter :
    AdapterDelegate<AutoplayOptionItem, AutoplayOptionViewHolder>(
        AutoplayOptionItem::class.java
    ) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Passing false leaves attaching the view to the RecyclerView, which adds item views
        // itself.
        val binding =
            AiDisclaimerMessageBinding.inflate(layoutInflater, parent, false)
        return AutoplayOptionViewHolder(binding)
    }

    override fun areContentsTheSame(
        oldItem: AutoplayOptionItem,
        newItem: AutoplayOptionItem
    ): Boolean {
        // Uses the item's own equals, so any field that equals compares counts as a content
        // change.
        return oldItem == newItem
    }

    override fun areItemsTheSame(
        oldItem: AutoplayOptionItem,
        newItem: AutoplayOptionItem
    ): Boolean {
        // Items are matched by text alone, so two options with identical text are taken as one
        // entry.
        return oldItem.text == newItem.text
    }

    override fun bind(model: AutoplayOptionItem, viewHolder: AutoplayOptionViewHolder) {
        viewHolder.bind(model)
    }
}
