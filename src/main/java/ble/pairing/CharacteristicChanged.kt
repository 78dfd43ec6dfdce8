/*
 * Carries one notified characteristic value as a GATT event result.
 */
package ble.pairing

import android.bluetooth.BluetoothGattCharacteristic

data class CharacteristicChanged(
    val characteristic: BluetoothGattCharacteristic,
    val value: ByteArray
) : BluetoothOperationResult {


    /**
     * Bytes are compared by content, since ByteArray equality is identity; hashCode matches this
     * so equal events hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CharacteristicChanged) return false

        if (characteristic != other.characteristic) return false
        if (!value.contentEquals(other.value)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = characteristic.hashCode()
        result = 31 * result + value.contentHashCode()
        return result
    }
}
