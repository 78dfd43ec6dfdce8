package app.camera.ble

import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import app.logging.Logger2

/**
 * Base class that scans for a given camera
 */
abstract class CameraScanner {

    /**
     * Every result goes through handleScanResult, so each call yields either NotMatched or
     * matchOutcome.
     */
    val scanCallback = ScanResultListener { callbackType, scanResult ->
        this@CameraScanner.handleScanResult(
            callbackType = callbackType,
            scanResult = scanResult,
        )
    }

    /**
     * Reports every advertisement that passes the filters, not just the first or the last.
     */
    val scanSettings = buildScanSettings {
        setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
    }

    /**
     * The list of [ScanFilter]s to use for this scan
     */
    abstract val scanFilters: List<ScanFilter>

    /**
     * The [ScanOutcome] returned when a scan result matches
     */
    abstract val matchOutcome: ScanOutcome

    /**
     * Receives null when the result has no scan record or no data for the manufacturer ID.
     */
    abstract fun matchesManufacturerData(bytes: ByteArray?): Boolean

    private fun getManufacturerData(scanRecord: ScanRecord): ByteArray? {
        // Manufacturer ID whose advertised data is matched
        return scanRecord.getManufacturerSpecificData(1729)
    }

    private fun handleScanResult(
        callbackType: Int,
        scanResult: ScanResult,
    ): ScanOutcome {
        val data = scanResult.scanRecord?.let { getManufacturerData(it) }
        val matches = matchesManufacturerData(data)
        if (!matches) return ScanOutcome.NotMatched
        Logger2.debug("Found successful camera device match from scanning")
        return matchOutcome
    }

    companion object
}
