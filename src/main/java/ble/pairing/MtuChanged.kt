/*
 * Carries the reported MTU and its mapped GATT status as an operation result.
 */
package ble.pairing

data class MtuChanged(
  val mtu: Int,
  val bluetoothOperationStatus: BluetoothOperationStatus
) : BluetoothOperationResult
