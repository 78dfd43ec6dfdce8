/*
 * Wraps a BluetoothDevice with equality, hashing and text all taken from the wrapped device.
 */
package ble.pairing

import android.bluetooth.BluetoothDevice

class NamiBleDevice(
    val bleDevice: BluetoothDevice
) {
    /**
     * Two wrappers of the same device are equal, so they work as set or map keys.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NamiBleDevice) return false

        if (bleDevice != other.bleDevice) return false

        return true
    }

    override fun hashCode(): Int {
        return bleDevice.hashCode()
    }

    override fun toString(): String {
        return "NamiBleDevice(bleDevice=$bleDevice)"
    }
}
