/*
 * Shows autoplay settings items as a list of single radio rows and passes each tapped item to the
 * caller's listener. New data arrives through ListAdapter.submitList, and the DiffUtil callback
 * matches rows by id and redraws a row only when its title or selected flag changes. The adapter
 * never changes the selection itself, so the listener's owner must submit a new list for the check
 * mark to move.
 */
package com.lorvirio.alarmmobile.android.feature.video.autoplaysettings.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lorvirio.alarmmobile.android.databinding.BasicSingleRadioItemBinding
import com.lorvirio.alarmmobile.android.feature.video.autoplaysettings.businessobject.AutoplayVideoSettingsItem

class AutoplayVideoSettingsAdapter(
    private val itemClickListener: (AutoplayVideoSettingsItem) -> Unit
) : ListAdapter<AutoplayVideoSettingsItem, AutoplayVideoSettingsAdapter.AutoplayVideoSettingsViewHolder>(
    AutoplayVideoSettingsItemDiffUtil()
) {
    class AutoplayVideoSettingsViewHolder(private val binding: BasicSingleRadioItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: AutoplayVideoSettingsItem) {
            binding.radioButton.isChecked = item.selected
            binding.text.text = binding.text.context?.getString(item.title)
        }
    }

    class AutoplayVideoSettingsItemDiffUtil : DiffUtil.ItemCallback<AutoplayVideoSettingsItem>() {
        override fun areItemsTheSame(
            oldItem: AutoplayVideoSettingsItem,
            newItem: AutoplayVideoSettingsItem
        ): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(
            oldItem: AutoplayVideoSettingsItem,
            newItem: AutoplayVideoSettingsItem
        ): Boolean = oldItem.title == newItem.title && oldItem.selected == newItem.selected
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AutoplayVideoSettingsViewHolder {
        val binding = BasicSingleRadioItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // The click listener is attached once, when the holder is created, rather than in
        // onBindViewHolder, so a recycled row keeps a single listener.
        return AutoplayVideoSettingsViewHolder(binding).also {
            setClickListener(it)
        }
    }

    private fun setClickListener(viewHolder: AutoplayVideoSettingsViewHolder) {
        viewHolder.itemView.setOnClickListener {
            // The position is read at click time because one holder is reused for different rows.
            // NO_POSITION means the holder has no current adapter position, so the tap is ignored
            // instead of being passed to getItem.
            val position = viewHolder.bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            val selectedItem = getItem(position)
            itemClickListener(selectedItem)
        }
    }

    override fun onBindViewHolder(holder: AutoplayVideoSettingsViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
