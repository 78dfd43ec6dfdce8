/*
 * Functional callback that takes one scan result and returns its ScanOutcome.
 */
package app.camera.ble

import android.bluetooth.le.ScanResult

fun interface ScanResultListener {
    fun onScanResult(
        scanCallbackType: Int,
        scanResult: ScanResult,
    ): ScanOutcome
}
