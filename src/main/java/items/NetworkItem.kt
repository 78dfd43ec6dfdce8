package items

import app.model2.MenuItem2
import wifi.WifiNetworkRole

data class NetworkItem(
    val networkGroup: Int,
    val isDisabled: Boolean,
    val numConnected: Int
) : MenuItem2 {
    /**
     * Label and itemId keep the real group even when disabled; only index changes.
     */
    override val label: String = WifiNetworkRole.fromValue(networkGroup).name
    // Disabled networks report the UNKNOWN role's value instead of their own group
    override val index: Int = if(isDisabled) WifiNetworkRole.UNKNOWN.value else networkGroup
    override val itemId: Int = networkGroup
}
