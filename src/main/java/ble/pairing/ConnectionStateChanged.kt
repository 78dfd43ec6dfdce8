/*
 * Pairs a connection status with the new GATT state for one event.
 */
package ble.pairing

data class ConnectionStateChanged(
    val bluetoothGattStatus: BleConnectionState,
    val bluetoothGattState: BluetoothGattState
) : BluetoothOperationResult
