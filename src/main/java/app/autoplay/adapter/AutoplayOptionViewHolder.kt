package app.autoplay.adapter

import androidx.recyclerview.widget.RecyclerView
import app.ui.asString
import app.ui.binding2.AiDisclaimerMessageBinding

/**
 * The view holder that shows an item's text in the message view.
 */
class AutoplayOptionViewHolder(private val binding: AiDisclaimerMessageBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(model: AutoplayOptionItem) {
        // Resolved with the item view's context on every bind, overwriting the recycled row's
        // text.
        binding.message.text = model.text.asString(itemView.context)
    }
}
