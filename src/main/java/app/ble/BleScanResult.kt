/*
 * Holds one scan hit: a device, its signal strength and an optional byte identifier, compared by
 * value.
 */
package app.ble

import android.bluetooth.BluetoothDevice

class BleScanResult(
    private val peripheral: BluetoothDevice,
    val rssi: Int,
    private val rUid: ByteArray?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BleScanResult) return false
        if (peripheral != other.peripheral) return false
        if (rssi != other.rssi) return false
        // The arrays are compared by content, not by reference, and two null identifiers count as
        // equal.
        if (!rUid.contentEquals(other.rUid)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = peripheral.hashCode()
        result = 31 * result + rssi
        // A null identifier adds 0, which keeps hashCode consistent with equals.
        result = 31 * result + (rUid?.contentHashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "WlBleResult(peripheral=$peripheral, rssi=$rssi, rUid=${rUid.contentToString()})"
    }
}
