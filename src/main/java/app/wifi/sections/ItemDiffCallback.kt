package app.wifi.sections

import androidx.recyclerview.widget.DiffUtil
import app.wifi.provision.WifiNetworkSectionItem

/**
 * Identity keys per item type, used by DiffUtil to match rows across updates. Items of different
 * types are never the same.
 */
internal class ItemDiffCallback : DiffUtil.ItemCallback<WifiNetworkSectionItem>() {
    override fun areItemsTheSame(
        oldItem: WifiNetworkSectionItem,
        newItem: WifiNetworkSectionItem
    ): Boolean {
        // ButtonItem has no branch and lands in else, so a button is never matched. Every update
        // treats it as removed and inserted again.
        return when (oldItem) {
            is WifiNetworkSectionItem.HeaderItem -> when (newItem) {
                is WifiNetworkSectionItem.HeaderItem -> oldItem.titleResId == newItem.titleResId
                else -> false
            }
            is WifiNetworkSectionItem.InlineAlertItem -> when (newItem) {
                is WifiNetworkSectionItem.InlineAlertItem -> oldItem.inlineAlertMessage == newItem.inlineAlertMessage
                else -> false
            }
            is WifiNetworkSectionItem.WifiNetworkItem -> when (newItem) {
                is WifiNetworkSectionItem.WifiNetworkItem -> oldItem.wifiNetworkListItem.id() == newItem.wifiNetworkListItem.id()
                else -> false
            }
            is WifiNetworkSectionItem.IncompatibleWifiNetworkItem -> when (newItem) {
                is WifiNetworkSectionItem.IncompatibleWifiNetworkItem -> oldItem.wifiNetworkListItemName == newItem.wifiNetworkListItemName
                else -> false
            }
            is WifiNetworkSectionItem.InformationItem -> when (newItem) {
                is WifiNetworkSectionItem.InformationItem -> oldItem.informationTextId == newItem.informationTextId
                else -> false
            }
            else -> false
        }
    }

    /**
     * Apart from networks, each type compares the same field here as in areItemsTheSame. Once
     * matched, those items always count as unchanged.
     */
    override fun areContentsTheSame(
        oldItem: WifiNetworkSectionItem,
        newItem: WifiNetworkSectionItem
    ): Boolean {
        return when (oldItem) {
            is WifiNetworkSectionItem.HeaderItem -> when (newItem) {
                is WifiNetworkSectionItem.HeaderItem -> oldItem.titleResId == newItem.titleResId
                else -> false
            }
            is WifiNetworkSectionItem.InlineAlertItem -> when (newItem) {
                is WifiNetworkSectionItem.InlineAlertItem -> oldItem.inlineAlertMessage == newItem.inlineAlertMessage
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
            is WifiNetworkSectionItem.InformationItem -> when (newItem) {
                is WifiNetworkSectionItem.InformationItem -> oldItem.informationTextId == newItem.informationTextId
                else -> false
            }
            else -> false
        }
    }

}
