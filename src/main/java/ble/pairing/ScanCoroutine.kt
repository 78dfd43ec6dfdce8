/*
 * Runs an LE scan inside a producer scope, feeding results through ScanResultCallback, and stops
 * the scan when the scope closes.
 */
package ble.pairing

import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanSettings
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class ScanCoroutine(
    private val adapterHelper: BleAdapterHelper,
    private val filters: List<ScanFilter>,
    private val scanSettings: ScanSettings
) {
    suspend fun run(scope: ProducerScope<NamiBleScanResult>) {
        // If the adapter gives no scanner, startScan is skipped and awaitClose waits with no
        // results.
        adapterHelper.scanner = adapterHelper.adapter.bluetoothLeScanner
        val callback = ScanResultCallback(scope)

        adapterHelper.scanner?.startScan(filters, scanSettings, callback)

        scope.awaitClose {
            // stopScan needs the callback instance that started the scan.
            stopScan(adapterHelper, callback)
        }
    }

    private fun stopScan(
        helper: BleAdapterHelper,
        callback: ScanResultCallback
    ) {
        helper.scanner?.stopScan(callback)
    }
}
