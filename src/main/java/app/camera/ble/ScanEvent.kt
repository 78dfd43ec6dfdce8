/*
 * Sealed set of scan events: batched results, a single found result with its auto-connect flag, a
 * failure code, and two cases that carry no data.
 */
package app.camera.ble

import android.bluetooth.le.ScanResult

sealed class ScanEvent {
    class BatchResults(
        val resultList: List<ScanResult>,
    ) : ScanEvent()

    class ResultFound(
        private val scanCallbackType: Int,
        val result: ScanResult,
        val shouldAutoConnectToGatt: Boolean,
    ) : ScanEvent()

    class ScanFailed(
        val scanErrorCode: Int,
    ) : ScanEvent()

    object NoMatch : ScanEvent()

    object Stopped2 : ScanEvent()
}
