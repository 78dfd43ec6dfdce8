/*
 * Binds a button-style card that shows the item's title resource in its resolved text color. Taps
 * anywhere on the card go to the item's handler.
 */
package ui.cards.holder

import compat.ContextColors
import app.ui.binding2.ButtonCardBinding2
import app.wifi.provision.WifiNetworkSectionItem.Button as ButtonItem

class ActionCardViewHolder(
    private val binding: ButtonCardBinding2
) : BaseCardViewHolder<ButtonItem>(binding.root, binding.root) {

    private var clickAction: (() -> Unit)? = null

    init {
        // The listener is registered once and reads clickAction at tap time, so rebinding a
        // recycled holder changes the target without a new listener. Taps before the first bind do
        // nothing.
        binding.root.setOnClickListener { clickAction?.invoke() }
    }

    fun bind(item: ButtonItem) {
        with(binding) {
            buttonText.setText(item.titleResId)

            val buttonTextColor = ContextColors.resolveColor(itemView.context, item.textColor)
            buttonText.setTextColor(buttonTextColor)

            this@ActionCardViewHolder.clickAction = item.onClicked
        }
    }
}
