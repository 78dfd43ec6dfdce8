package app.ble.auth

/**
 * Contract for BLE authentication capability.
 */
interface BleAuthCapability {
    /**
     * Reports whether BLE authentication is available; see BleAuthCapabilityImpl for the lookup.
     */
    fun isSupported(): Boolean
}
