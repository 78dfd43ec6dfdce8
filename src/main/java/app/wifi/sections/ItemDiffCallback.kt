/*
 * Tells DiffUtil when two section items are the same row and when that row needs no rebinding.
 * Both methods dispatch on the old item's subtype and return false whenever the new item is a
 * different subtype. Identity uses one key field per subtype. Any subtype not listed, such as
 * Button, reaches the outer else and never matches, so DiffUtil removes and reinserts it on every
 * update.
 */
package app.wifi.sections

import androidx.recyclerview.widget.DiffUtil
import app.wifi.provision.WifiNetworkSectionItem

internal class ItemDiffCallback : DiffUtil.ItemCallback<WifiNetworkSectionItem>() {
    /**
     * Identity keys are the header's title resource, the alert's message, the network's wifiName,
     * the incompatible network's name and the information row's text id. A network whose wifiName
     * is unchanged keeps its row even if its other details differ.
     */
    override fun areItemsTheSame(
        oldItem: WifiNetworkSectionItem,
        newItem: WifiNetworkSectionItem
    ): Boolean {
        // Only the old item's type is matched first, so a Header replaced by an InlineAlert at the
        // same spot yields false and is treated as a removal plus an insertion.
        return when (oldItem) {
            is WifiNetworkSectionItem.Header -> when (newItem) {
                is WifiNetworkSectionItem.Header -> oldItem.titleResId == newItem.titleResId
                else -> false
            }
            is WifiNetworkSectionItem.InlineAlert -> when (newItem) {
                is WifiNetworkSectionItem.InlineAlert -> oldItem.inlineAlertMessage == newItem.inlineAlertMessage
                else -> false
            }
            is WifiNetworkSectionItem.WifiNetworkItem -> when (newItem) {
                is WifiNetworkSectionItem.WifiNetworkItem -> oldItem.wifiNetworkListItem.wifiName == newItem.wifiNetworkListItem.wifiName
                else -> false
            }
            is WifiNetworkSectionItem.IncompatibleWifiNetworkItem -> when (newItem) {
                is WifiNetworkSectionItem.IncompatibleWifiNetworkItem -> oldItem.wifiNetworkListItemName == newItem.wifiNetworkListItemName
                else -> false
            }
            is WifiNetworkSectionItem.Information -> when (newItem) {
                is WifiNetworkSectionItem.Information -> oldItem.informationTextId == newItem.informationTextId
                else -> false
            }
            else -> false
        }
    }

    /**
     * Apart from networks and information rows (spinner and message), each type compares the same
     * field here as in areItemsTheSame. Once matched, those items always count as unchanged.
     */
    override fun areContentsTheSame(
        oldItem: WifiNetworkSectionItem,
        newItem: WifiNetworkSectionItem
    ): Boolean {
        // Network rows compare their whole wifiNetworkListItem by its equals. A network with the
        // same name but changed details therefore passes areItemsTheSame, fails here, and is
        // rebound in place instead of being moved.
        return when (oldItem) {
            is WifiNetworkSectionItem.Header -> when (newItem) {
                is WifiNetworkSectionItem.Header -> oldItem.titleResId == newItem.titleResId
                else -> false
            }
            is WifiNetworkSectionItem.InlineAlert -> when (newItem) {
                is WifiNetworkSectionItem.InlineAlert -> oldItem.inlineAlertMessage == newItem.inlineAlertMessage
                else -> false
            }
            is WifiNetworkSectionItem.WifiNetworkItem -> when (newItem) {
                is WifiNetworkSectionItem.WifiNetworkItem -> oldItem.wifiNetworkListItem == newItem.wifiNetworkListItem
                else -> false
            }
            is WifiNetworkSectionItem.IncompatibleWifiNetworkItem -> when (newItem) {
                is WifiNetworkSectionItem.IncompatibleWifiNetworkItem -> oldItem.wifiNetworkListItemName == newItem.wifiNetworkListItemName
                else -> false
            }
            is WifiNetworkSectionItem.Information -> when (newItem) {
                is WifiNetworkSectionItem.Information -> oldItem == newItem
                else -> false
            }
            else -> false
        }
    }

}
