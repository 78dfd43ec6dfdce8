/*
 * Callbacks through which the repository drives the screen for each request state.
 */
package com.lorvirio.alarmmobilebarcode

interface ParseBarcodeRequestSubscriber {
    fun showBarcodeScanner()
    fun showValidBarcodeReceived(barcode: String)
    fun showInvalidBarcodeReceived()
    fun showRequestInProgress()
    fun showRequestFailed()
}
