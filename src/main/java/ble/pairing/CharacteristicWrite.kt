package ble.pairing

import android.bluetooth.BluetoothGattCharacteristic

/**
 * The characteristic may be null, so consumers should rely on the status.
 */
data class CharacteristicWrite(
    val characteristic: BluetoothGattCharacteristic?,
    val bluetoothOperationStatus: BluetoothOperationStatus
) : BluetoothOperationResult
