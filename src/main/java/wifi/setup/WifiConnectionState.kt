package wifi.setup

/**
 * Represents the overall state of the Wi-Fi connection process.
 */
enum class WifiConnectionState {
    CONNECTING_TO_NETWORK,
    /**
     * Open and secured networks have separate invalid-credential states.
     */
    INVALID_OPEN_WIFI_NETWORK_SENT,
    INVALID_SECURED_WIFI_CREDENTIALS_SENT,
    CONNECTION_IN_PROGRESS,
    VERIFYING_CONNECTION,
    CONNECTION_SUCCESS,
    CONNECTION_FAILED_RETRY,
    CONNECTION_FAILED_REENTER_PASSWORD
}
