/*
 * Shows a list item's title in a recycler row by setting it on the binding's title text.
 */
package app.ui.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding3.TitleItemBinding
import app.ui.listmodel.ListItem

class TitleViewHolder(
    private val binding: TitleItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(headingItemModel: ListItem) {
        binding.titleText.setText(headingItemModel.title)
    }
}
