/*
 * Binds an inline alert card by putting the item's message resource into its text view.
 */
package ui.cards.holder

import app.ui.binding2.WifiNetworkInfoMessageBinding
import app.wifi.provision.WifiNetworkSectionItem.InlineAlert as InlineAlertItem

class TextCardViewHolder(
    private val binding: WifiNetworkInfoMessageBinding
) : BaseCardViewHolder<InlineAlertItem>(binding.root, binding.root) {

    fun bind(item: InlineAlertItem) {
        binding.infoText.setText(item.inlineAlertMessage)
    }
}
