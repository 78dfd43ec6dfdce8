package app.barcode3

/**
 * Barcode interface which allows [BarcodeScanController] to notify all views who are interested in the result
 * of barcode scanning.
 *
 */
interface BarcodeSubscriber {
    /**
     * Successfully Scanned Barcode.
     *
     * @param parsedBarcode Scanned Barcode Value
     */
    fun onBarcodeScanned(parsedBarcode: String?)

    /**
     * Failed Barcode Scanning
     */
    fun onScanFailed()

    /**
     * Invalid Barcode Scanning
     */
    fun onInvalidBarcode()

    /**
     * Cancelled Barcode Scanning Operation
     */
    fun onScanCancelled()

    /**
     * Started Barcode Scanning
     */
    fun onScanStarted()
}
