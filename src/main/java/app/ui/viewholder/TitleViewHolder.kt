package app.ui.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding3.TitleItemBinding
import app.ui.component.ListItem

class TitleViewHolder(
    private val binding: TitleItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Any ListItem is accepted, and only its title is shown.
     */
    fun bind(headingItemModel: ListItem) {
        binding.titleText.text = headingItemModel.title
    }
}
