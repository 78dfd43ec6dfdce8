/*
 * An add-network entry, sorted by the ADD item type's code.
 */
package wifi.presentation

import wifi.networks.WifiItemType

class AddNetworkPresentable : Presentable {
    override val sortOrder get() = WifiItemType.ADD.code
}
