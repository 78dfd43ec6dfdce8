package ble.pairing

import android.bluetooth.BluetoothProfile

/** The connection state of a GATT client, as a connection state change reports it. */
enum class BluetoothGattState(val value: Int) {
    STATE_DISCONNECTED(BluetoothProfile.STATE_DISCONNECTED),
    STATE_CONNECTING(BluetoothProfile.STATE_CONNECTING),
    STATE_CONNECTED(BluetoothProfile.STATE_CONNECTED),
    STATE_DISCONNECTING(BluetoothProfile.STATE_DISCONNECTING);

    companion object {
        /** The state for a raw profile state; an unknown value reads as disconnected. */
        fun fromValue(value: Int): BluetoothGattState =
            entries.firstOrNull { it.value == value } ?: STATE_DISCONNECTED
    }
}
