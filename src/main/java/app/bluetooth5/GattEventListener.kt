/*
 * Receives GATT events after GattCallbackAdapter has filtered out null arguments, so each
 * parameter is non-null. Characteristic values arrive as a separate array, and status and newState
 * are the platform's raw integer codes.
 */
package app.bluetooth5

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor

interface GattEventListener {
    fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int)
    fun onServicesDiscovered(gatt: BluetoothGatt, status: Int)
    fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, value: ByteArray)
    fun onCharacteristicRead(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, value: ByteArray, status: Int)
    fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int)
    fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int)
}
