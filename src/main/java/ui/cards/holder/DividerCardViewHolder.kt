/*
 * Binds a row for an incompatible network, showing its name. The divider under the row is hidden
 * on the section's last row so no line trails the section.
 */
package ui.cards.holder

import android.view.View
import app.ui.binding2.WifiNetworkItemBinding
import app.wifi.provision.WifiNetworkSectionItem.IncompatibleWifiNetworkItem

class DividerCardViewHolder(
    private val binding: WifiNetworkItemBinding
) : BaseCardViewHolder<IncompatibleWifiNetworkItem>(binding.root, binding.root) {

    fun updateDividerVisibility(itemPositionInSection: Int, sectionSize: Int) {
        // A sectionSize of 0 gives -1, which no position matches, so the divider stays visible.
        val isLastItem = itemPositionInSection == sectionSize - 1

        binding.divider.visibility = if (isLastItem) View.GONE else View.VISIBLE
    }

    fun bind(item: IncompatibleWifiNetworkItem) {
        binding.networkName.setText(item.wifiNetworkListItemName)
    }
}
