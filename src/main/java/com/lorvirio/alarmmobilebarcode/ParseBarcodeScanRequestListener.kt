/*
 * Receives parse outcomes from the request callback and posts each onto the given Handler's thread
 * before updating ParseBarcodeRepository, so the repository is updated on that thread rather than
 * the caller's.
 */
package com.lorvirio.alarmmobilebarcode

import android.os.Handler

import com.lorvirio.alarmmobilebarcode.response.ParseBarcodeScanResponse
import app.security.ResultCallback

class ParseBarcodeScanRequestListener(private val handler: Handler): ResultCallback<ParseBarcodeScanResponse> {
    /**
     * An outage report changes nothing here, as in the barcode screen's BarcodeResponseCallback.
     */
    override fun onText(outageMessage: String?) {}

    override fun onFailure(exception: Throwable) {
        handler.post {
            ParseBarcodeRepository.requestFailed()
        }
    }

    override fun onResult(response: ParseBarcodeScanResponse?) {
        handler.post {
            when {
                // A missing response is reported as a failure rather than as a success with no
                // entries.
                response != null -> ParseBarcodeRepository.requestSucceeded(response)
                else -> ParseBarcodeRepository.requestFailed()
            }
        }
    }
}
