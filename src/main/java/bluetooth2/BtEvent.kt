/*
 * A sealed hierarchy of Bluetooth events covering adapter state, scanning, connection, MTU
 * changes, reads, service discovery, descriptor writes and notifications. Most variants are data
 * classes whose generated equality compares their properties, while ScanResultEvent overrides
 * equality so its byte identifier is compared by content rather than by array reference.
 */
package bluetooth2

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.le.ScanResult
import kotlin.Pair
import kotlin.Triple

sealed class BtEvent {

    data class AdapterEvent(val on: Boolean): BtEvent()

    data class ScanningEvent(val scanning: Boolean): BtEvent()

    data class ConnectingEvent(private val connecting: Boolean = true): BtEvent()

    /**
     * Both the paired scan result and the identifier may be null, so equality and hashing below
     * handle each null case.
     */
    data class ScanResultEvent(val result: Pair<ScanResult, Int>?, val rUid: ByteArray?): BtEvent() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as ScanResultEvent

            if (result != other.result) return false
            // Two null identifiers count as equal; one null and one non-null never do.
            if (rUid != null) {
                if (other.rUid == null) return false
                if (!rUid.contentEquals(other.rUid)) return false
            } else if (other.rUid != null) return false

            return true
        }

        override fun hashCode(): Int {
            // Mirrors equals: a null part contributes 0, and the content hash makes identical byte
            // arrays hash alike.
            var hashValue = result?.hashCode() ?: 0
            hashValue = 31 * hashValue + (rUid?.contentHashCode() ?: 0)
            return hashValue
        }
    }

    /**
     * This keeps default data-class equality, so the ByteArray inside each Triple is compared by
     * reference, unlike in ScanResultEvent.
     */
    data class BatchScanResultsEvent(val allResults: ArrayList<Triple<ScanResult, Int, ByteArray?>>): BtEvent()

    data class MtuChangeEvent(private val gatt: BluetoothGatt?, private val mtu: Int, val error: Boolean): BtEvent()

    data class ConnectionEvent(val gatt: BluetoothGatt?, val connected: Boolean, val error: Boolean): BtEvent()

    data class RssiReadEvent(private val rssi: Int): BtEvent()

    data class ReadEvent(private val characteristic: BluetoothGattCharacteristic?): BtEvent()

    data class ServiceDiscoveryEvent(val gatt: BluetoothGatt?, val error: Boolean): BtEvent()

    data class DescriptorWriteEvent(val gatt: BluetoothGatt?, val error: Boolean): BtEvent()

    data class NotificationEvent(val characteristic: BluetoothGattCharacteristic?): BtEvent()
}
