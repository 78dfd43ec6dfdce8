package app.barcode3

import android.os.Handler
import com.lorvirio.alarmmobilebarcode.response.ParseBarcodeScanResponse as BarcodeResponse
import app.security.ResultCallback

/**
 * Controller calls are posted to the handler, so BarcodeScanController, which has no locking, is
 * only touched on that handler's thread.
 */
class BarcodeResponseCallback(private val handler: Handler) : ResultCallback<BarcodeResponse> {
    /**
     * Outage text is ignored and does not end the scan.
     */
    override fun onText(outageMessage: String?) {}

    override fun onFailure(throwable: Throwable) {
        handler.post { dispatchFailure() }
    }

    override fun onResult(response: BarcodeResponse?) {
        handler.post { dispatchResponse(response) }
    }

    /**
     * Forwards the barcode response to [BarcodeScanController],
     * or invalidates the scan when no response arrived.
     *
     * @param response
     * [BarcodeResponse] of the scan
     */
    private fun dispatchResponse(response: BarcodeResponse?) {
        if (response != null) {
            BarcodeScanController.onScanResult(response)
        } else {
            // A null response counts as a failed scan, the same as onFailure.
            BarcodeScanController.onScanInvalidated()
        }
    }

    private fun dispatchFailure() {
        BarcodeScanController.onScanInvalidated()
    }
}
