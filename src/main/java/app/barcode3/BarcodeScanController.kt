package app.barcode3

import com.lorvirio.alarmmobilebarcode.response.ParseBarcodeScanResponse as BarcodeResponse
import com.lorvirio.alarmmobile.barcode.businessobjects.ParseBarcodeScanType
import com.lorvirio.alarmmobilebarcode.businessobjects.ParseBarcodeScanItem as ScanConfig
import com.lorvirio.alarmmobilebarcode.businessobjects.ParsedBarcodeScanKey as OperationQueue

/**
 * Controller class which handles all the barcode scanning and
 * saves the state of the Barcode scanning when the subscriber
 * changes
 *
 */
object BarcodeScanController {
    // Subscriber notified of scan events
    private var subscriber: BarcodeSubscriber? = null

    // ParseBarcodeScanType of the current scan
    private var scanType: ParseBarcodeScanType? = null

    // Whether Barcode scanning has a result
    private var hasResult: Boolean = false

    // Whether the scanning process is ongoing
    private var scanning: Boolean = false

    // Barcode Value
    private var lastBarcode: String? = null

    // Invalid Barcode
    private const val INVALID_BARCODE = "@INVALID_BARCODE_VALUE"

    /**
     * A missing key yields the INVALID_BARCODE marker, which notifyScanResult routes to
     * onInvalidBarcode.
     */
    private fun pickBarcodeValue(parsedBarcodeList: List<ScanConfig>): String {
        // Camera scans only need the MAC value,
        // other scans use the default barcode value
        val barcodeValue = if (scanType == ParseBarcodeScanType.Camera) {
            parsedBarcodeList.firstOrNull { it.key == OperationQueue.MAC }?.value
        } else {
            parsedBarcodeList.firstOrNull { it.key == OperationQueue.Default }?.value
        }

        return if (barcodeValue == null) {
            INVALID_BARCODE
        } else {
            barcodeValue
        }
    }

    private fun notifyScanCancelled() {
        subscriber?.onScanCancelled()
        reset()
    }

    private fun notifyScanFailed() {
        subscriber?.onScanFailed()
        reset()
    }

    private fun notifyScanning() {
        subscriber?.onScanStarted()
    }

    /**
     * Like the other terminal notifiers, this calls reset afterwards, so an outcome is delivered
     * once and the subscriber is detached.
     */
    private fun notifyScanResult() {
        if (lastBarcode == INVALID_BARCODE) {
            subscriber?.onInvalidBarcode()
        } else {
            subscriber?.onBarcodeScanned(lastBarcode)
        }
        reset()
    }

    fun start(
        subscriber: BarcodeSubscriber,
        scanType: ParseBarcodeScanType,
    ) {
        // The new subscriber hears onScanStarted before reset, which only detaches the previous
        // subscriber.
        subscriber.onScanStarted()
        BarcodeScanController.reset()
        BarcodeScanController.subscriber = subscriber
        BarcodeScanController.scanType = scanType
        BarcodeScanController.scanning = true
    }

    fun detach() {
        subscriber = null
    }

    // Called when a scan fails or returns no response.
    fun onScanInvalidated() {
        // A non-empty lastBarcode with hasResult false makes a later attach report a failure.
        scanning = false
        hasResult = false
        lastBarcode = INVALID_BARCODE

        // With no subscriber, the state is kept so that attach can deliver it later.
        if (subscriber != null) {
            notifyScanFailed()
        }
    }

    // This is called when a barcode scan has a result
    fun onScanResult(response: BarcodeResponse) {
        scanning = false
        hasResult = true
        lastBarcode = pickBarcodeValue(response.barcodeScanList)

        // With no subscriber, the result waits for attach.
        if (subscriber != null) {
            notifyScanResult()
        }
    }

    fun reset() {
        detach()
        lastBarcode = null
        hasResult = false
        scanning = false
        scanType = null
    }

    /**
     * A stored outcome takes priority over an ongoing scan. With neither, the subscriber gets
     * onScanCancelled and is detached again by reset.
     */
    fun attach(subscriber: BarcodeSubscriber) {
        BarcodeScanController.subscriber = subscriber

        when {
            lastBarcode != null && lastBarcode?.isNotEmpty() == true -> {
                if (hasResult) {
                    notifyScanResult()
                } else {
                    notifyScanFailed()
                }
            }
            scanning -> {
                notifyScanning()
            }
            else -> {
                notifyScanCancelled()
            }
        }
    }
}
