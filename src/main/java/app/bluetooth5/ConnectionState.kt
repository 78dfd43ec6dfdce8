package app.bluetooth5

/**
 * Connection states for the Bluetooth GATT
 */
enum class ConnectionState {
    /**
     * Declaration order fixes the ordinals, so reordering changes any ordinal-based comparison.
     */
    NOT_CONNECTED, // bluetooth gatt is not connected
    CONNECTING, // bluetooth gatt is connecting
    CONNECTED, // bluetooth gatt is connected
    SERVICES_DISCOVERED, // bluetooth gatt services are discovered
    DISCONNECTING // bluetooth gatt is disconnecting
}
