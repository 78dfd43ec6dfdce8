package app.bluetooth4

import android.content.Intent

/**
 * A missing or invalid device is reported as null rather than as an exception.
 */
interface BluetoothDeviceParser {

    /**
     * Parse bluetooth device info from an intent and return it
     *
     * Returns null if no valid device found.
     */
    fun parseDevice(intent: Intent): BluetoothDeviceInfo?
}
