package wifi2

/**
 * Texts the Wi-Fi connect presenter shows, resolved by its fragment.
 */
data class WiFiConnectLabels(val newNetworkTitle: String)
