package ble.pairing

import android.bluetooth.BluetoothGatt

/** The status that a connection state change reports; codes other than success are UNKNOWN. */
enum class BleConnectionState(val code: Int) {
    SUCCESS(BluetoothGatt.GATT_SUCCESS),
    UNKNOWN(-1)
}
