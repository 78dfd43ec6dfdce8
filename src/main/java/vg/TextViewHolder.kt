/*
 * Binds a TextItem to a card label, setting its text and forwarding clicks to the item's onClick.
 */
package vg

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import app.ui.binding2.CardTextBinding
import cards.CardItems.TextItem
import ui.cardlist.BaseCardHolder

/**
 * Card showing a single text label.
 */
@StabilityInferred(parameters = 0)
class TextViewHolder(private val binding: CardTextBinding) : BaseCardHolder<TextItem>(binding.root, binding.root) {

    fun bind(item: TextItem) {
        binding.label.apply {
            setText(item.labelRes)
            setOnClickListener { onTextClick(item, it) }
            // Set after setOnClickListener, which turns clickability on, so a false value here
            // still disables taps.
            isClickable = item.isClickable
        }
    }

    @Suppress("UNUSED_PARAMETER")
    companion object {
        private fun onTextClick(item: TextItem, view: View) {
            item.onClick.invoke()
        }
    }
}
