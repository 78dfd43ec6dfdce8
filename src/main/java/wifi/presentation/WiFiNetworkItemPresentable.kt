/*
 * One network row in the Wi-Fi list, sorted by the NETWORK_ITEM code. Connection state, link speed
 * and the authentication-failure and timeout flags are var, so they can change in place; all other
 * fields are fixed. The defaults describe a not-connected, secured, broadcasting network with
 * empty text fields.
 */
package wifi.presentation

import wifi.networks.ConnectionState
import wifi.networks.WifiItemType

data class WiFiNetworkItemPresentable(
    val ssid: String = "",
    val isOpen: Boolean = false,
    var connectivityState: ConnectionState = ConnectionState.NOT_CONNECTED,
    val signalStrength: Int = 0,
    val isSsidBroadcastEnabled: Boolean = true,
    var linkSpeed: String = "",
    val capabilities: String = "",
    val deviceIPv4Address: String = "",
    val deviceIPv6Address: String = "",
    var authenticationFailed: Boolean = false,
    var isConnectionTimeout: Boolean = false,
    val isManuallyConfigured: Boolean = false,
    val macAddress: String = "",
    val gateway: String = "",
    val dns: String = ""
) : Presentable {
    override val sortOrder get() = WifiItemType.NETWORK_ITEM.code
}
