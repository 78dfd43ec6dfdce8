/*
 * Wraps the system Bluetooth adapter and holds the LE scanner that a scan sets and later stops.
 */
package ble.pairing

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.le.BluetoothLeScanner
import android.content.Context

class BleAdapterHelper(context: Context) {
    val adapter: BluetoothAdapter = context.getSystemService(Context.BLUETOOTH_SERVICE)
        .let { it as BluetoothManager }
        .adapter
    /**
     * Null until ScanCoroutine.run assigns it.
     */
    var scanner: BluetoothLeScanner? = null

    fun isBluetoothEnabled(): Boolean = adapter.isEnabled
}
