/*
 * Keeps the state of one barcode-parse request in a process-wide object, so a result can reach a
 * UI subscriber that detached and reattached while the request ran. prepareForNewRequest starts a
 * request, the listener calls requestSucceeded or requestFailed, and the outcome is shown to the
 * attached subscriber at once or held until updateSubscriberUi attaches one. Showing any outcome
 * resets all fields.
 */
package com.lorvirio.alarmmobilebarcode

import com.lorvirio.alarmmobilebarcode.businessobjects.ParseBarcodeScanItem
import com.lorvirio.alarmmobilebarcode.businessobjects.ParseBarcodeScanType
import com.lorvirio.alarmmobilebarcode.businessobjects.ParsedBarcodeScanKey
import com.lorvirio.alarmmobilebarcode.response.ParseBarcodeScanResponse

object ParseBarcodeRepository {
    private var subscriber: ParseBarcodeRequestSubscriber? = null
    private var isSendingRequest = false
    private var parsedBarcode: String? = null
    private var wasRequestSuccessful = false
    private var scanType: ParseBarcodeScanType? = null

    fun removeSubscriber() {
        subscriber = null
    }

    fun prepareForNewRequest(
        subscriber: ParseBarcodeRequestSubscriber,
        scanType: ParseBarcodeScanType
    ) {
        // Notified before resetRepo, since the reset clears the stored subscriber; the new one is
        // stored only after it.
        subscriber.showRequestInProgress()
        resetRepo()

        this.subscriber = subscriber
        this.scanType = scanType
        isSendingRequest = true
    }

    fun resetRepo() {
        removeSubscriber()
        parsedBarcode = null
        wasRequestSuccessful = false
        isSendingRequest = false
        scanType = null
    }

    fun requestSucceeded(response: ParseBarcodeScanResponse) {
        isSendingRequest = false
        wasRequestSuccessful = true
        // Camera scans take the MAC entry and others the Default entry; a missing entry gives the
        // invalid marker, so a success can still show an invalid barcode.
        parsedBarcode = findValueForScanType(response.barcodeScanList)

        // With no subscriber attached, the result stays stored for updateSubscriberUi to replay.
        if (subscriber != null) {
            showRequestSucceeded()
        }
    }

    fun requestFailed() {
        isSendingRequest = false
        wasRequestSuccessful = false
        // The marker keeps parsedBarcode non-empty, so updateSubscriberUi replays this as a
        // failure.
        parsedBarcode = "@INVALID_BARCODE_VALUE"

        if (subscriber != null) {
            showRequestFailed()
        }
    }

    private fun showRequestSucceeded() {
        when (parsedBarcode) {
            "@INVALID_BARCODE_VALUE" -> {
                subscriber?.showInvalidBarcodeReceived()
            }
            else -> {
                subscriber?.showValidBarcodeReceived(parsedBarcode!!)
            }
        }

        // Resetting after notifying means a held result is shown only once.
        resetRepo()
    }

    private fun showRequestFailed() {
        subscriber?.showRequestFailed()
        resetRepo()
    }

    private fun showRequestInProgress() {
        subscriber?.showRequestInProgress()
    }

    private fun showBarcodeScanner() {
        subscriber?.showBarcodeScanner()
        resetRepo()
    }

    fun updateSubscriberUi(subscriber: ParseBarcodeRequestSubscriber) {
        this.subscriber = subscriber

        when {
            // A stored result takes priority over an in-flight request; with neither, the scanner
            // is shown and the state reset.
            !parsedBarcode.isNullOrEmpty() -> when {
                wasRequestSuccessful -> showRequestSucceeded()
                else -> showRequestFailed()
            }
            isSendingRequest -> showRequestInProgress()
            else -> showBarcodeScanner()
        }
    }

    private fun findValueForScanType(list: List<ParseBarcodeScanItem>): String {
        return when (scanType) {
            ParseBarcodeScanType.Camera -> {
                list.firstOrNull { it.key == ParsedBarcodeScanKey.MAC }?.value ?: "@INVALID_BARCODE_VALUE"
            }
            else -> {
                list.firstOrNull { it.key == ParsedBarcodeScanKey.Default }?.value ?: "@INVALID_BARCODE_VALUE"
            }
        }
    }
}
