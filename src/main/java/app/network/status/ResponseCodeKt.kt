package app.network.status

/**
 * True only for CONNECTION_ATTEMPTED; the connected codes return false.
 */
fun ResponseCode.isConnectionAttempted(): Boolean {
    return this == ResponseCode.CONNECTION_ATTEMPTED
}

/** will return true if connected over either VPN or WiFi */
fun ResponseCode.isConnected(): Boolean {
    return this == ResponseCode.WIFI_CONNECTED || this == ResponseCode.VPN_CONNECTED
}
