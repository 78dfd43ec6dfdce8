package app.ui.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.AddQuickFilterBinding
import items.AddItemModel

/**
 * Shows the "add" row: its label, and a tap anywhere on the row runs [onEditButtonClicked].
 */
class AddItemViewHolder(
    private val binding: AddQuickFilterBinding,
    private val onEditButtonClicked: () -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(model: AddItemModel) {
        binding.description.setText(model.titleRes)
        binding.root.setOnClickListener { onEditButtonClicked() }
    }
}
