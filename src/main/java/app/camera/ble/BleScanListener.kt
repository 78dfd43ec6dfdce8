package app.camera.ble

import android.bluetooth.le.ScanResult

/**
 * Hears the scan events that the central manager hands on from its scanner.
 */
interface BleScanListener {
    fun onResultFound(result: ScanResult)
    fun onResultsBatch(results: List<ScanResult>)
    fun onScanFailed(errorCode: Int)
    fun onScanStarted()
    fun onScanStopped()
}
