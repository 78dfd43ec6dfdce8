/*
 * Shows autoplay video setting items as a list of radio-button rows and reports taps to the given
 * callback. Items arrive through ListAdapter, whose ItemDiffCallback matches rows by id and
 * redraws a row when its title or selection changes. Each row's click listener is attached once,
 * when its holder is created, and it looks up the item by the holder's current position at tap
 * time.
 */
package app.ui.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.autoplay.settings.AutoplayVideoSettingsItem
import app.ui.binding2.BasicSingleRadioItemBinding

class ItemListAdapter(
    private val clickListener: (AutoplayVideoSettingsItem) -> Unit
) : ListAdapter<AutoplayVideoSettingsItem, ItemListAdapter.ItemViewHolder>(ItemDiffCallback()) {

    class ItemViewHolder(private val binding: BasicSingleRadioItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: AutoplayVideoSettingsItem) {
            binding.radioButton.isChecked = item.selected
            // item.title is a string resource ID resolved through the view's context.
            binding.text.text = binding.text.context?.getString(item.title)
        }
    }

    class ItemDiffCallback : DiffUtil.ItemCallback<AutoplayVideoSettingsItem>() {
        override fun areItemsTheSame(
            oldItem: AutoplayVideoSettingsItem,
            newItem: AutoplayVideoSettingsItem
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: AutoplayVideoSettingsItem,
            newItem: AutoplayVideoSettingsItem
        ): Boolean {
            // Rows with the same id but a new title or selection count as changed and are rebound.
            return oldItem.title == newItem.title
                    && oldItem.selected == newItem.selected
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding =
            BasicSingleRadioItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val viewHolder = ItemViewHolder(binding)

        // Attaching the listener here rather than in onBindViewHolder sets it once per holder, so
        // a recycled holder never gets a second listener.
        bindClickListener(viewHolder)
        return viewHolder
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val autoplayVideoSettingsItem = getItem(position)
        holder.bind(autoplayVideoSettingsItem)
    }

    private fun bindClickListener(holder: ItemViewHolder) {
        holder.itemView.setOnClickListener { onItemClicked(holder, it) }
    }

    private fun onItemClicked(holder: ItemViewHolder, view: View) {
        // The position is read at click time, so it reflects inserts or removals since the row was
        // bound. NO_POSITION, as during a pending layout or removal, ignores the tap.
        val position = holder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return
        val item = getItem(position)
        clickListener.invoke(item)
    }
}
