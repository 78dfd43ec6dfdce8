/*
 * Carries a descriptor-write outcome and its mapped GATT status as an operation result.
 */
package ble.pairing

import android.bluetooth.BluetoothGattDescriptor

data class DescriptorWrite(
  val descriptor: BluetoothGattDescriptor?,
  val bluetoothOperationStatus: BluetoothOperationStatus
) : BluetoothOperationResult
