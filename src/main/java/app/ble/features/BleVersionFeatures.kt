package app.ble.features

/**
 * The features that a Bluetooth device's firmware version supports, looked up by feature key
 * (such as "AUTHENTICATION").
 */
interface BleVersionFeatures {
    fun isFeatureSupported(feature: String): Boolean
}
