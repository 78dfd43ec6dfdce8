/*
 * Binds a ButtonItem to a rule card's action button, setting its label and visibility and
 * forwarding clicks to the item's onClick.
 */
package vg

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible
import app.ui.binding2.RuleCardBinding
import cards.CardItems.ButtonItem
import ui.cardlist.BaseCardHolder

/**
 * Card holding a single button.
 */
@StabilityInferred(parameters = 0)
class ButtonViewHolder(private val binding: RuleCardBinding) : BaseCardHolder<ButtonItem>(binding.root, binding.root) {

    fun bind(item: ButtonItem) {
        binding.actionButton.apply {
            setText(item.labelRes)
            isVisible = item.isVisible
            // Replaced on each bind, so a reused holder invokes the current item's callback.
            setOnClickListener { onButtonClick(item, it) }
        }
    }

    companion object {
        private fun onButtonClick(item: ButtonItem, view: View) {
            item.onClick.invoke()
        }
    }
}
