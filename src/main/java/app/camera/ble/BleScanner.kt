/*
 * Defines BLE scan control layered on the Bluetooth state and scan-result streams.
 */
package app.camera.ble

import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanSettings
import bluetooth.BluetoothStateSource

interface BleScanner : BluetoothStateSource, ScanResultSource {
    /**
     * Callers who omit the timeout get 10000 milliseconds.
     */
    fun startScan(
        scanFilters: List<ScanFilter>,
        scanSettings: ScanSettings,
        matchDeviceCriteria: ScanResultListener,
        timeoutInMilliseconds: Long = 10000,
    )

    fun stopScan()
}
