/*
 * Runs one BLE scan at a time for the BleScanner interface and publishes what it finds on two
 * shared flows. One flow carries scan events; the other carries the unmet requirement that kept a
 * scan from starting. startScan checks the scan permissions and the adapter, stops any running
 * scan, registers a callback whose results the caller's listener classifies, and starts a timeout.
 * stopScan cancels that timeout, unregisters the callback and forgets the matched devices.
 */
package app.camera.ble

import android.annotation.SuppressLint
import android.bluetooth.BluetoothManager
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import app.logging.Logger2
import bluetooth.BluetoothRequirements
import bluetooth.Unsatisfied
import bluetooth.permission.PermissionGroup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Scans with the system's BLE scanner. Each result goes through the caller's
 * [ScanResultListener]: a result that is [ScanOutcome.Ignored] (matched, not to be connected to)
 * is added to the matched devices, which are reported together as [ScanEvent.BatchResults]; a
 * [ScanOutcome.Pending] one is reported as [ScanEvent.ResultFound] to be connected to; the
 * others are dropped. A scan that reaches its timeout stops and reports [ScanEvent.Stopped2].
 */
class BleScannerImpl(
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val bluetoothRequirements: BluetoothRequirements,
) : BleScanner {
    /**
     * Emissions use tryEmit, so the Bluetooth callbacks never suspend; an event that finds the 64
     * extra slots full is lost rather than blocking.
     */
    private val events = MutableSharedFlow<ScanEvent>(extraBufferCapacity = 64)
    private val requirementErrors = MutableSharedFlow<Unsatisfied?>(extraBufferCapacity = 8)
    /** The matched devices of the running scan, by address. */
    private val matchedResults = LinkedHashMap<String, ScanResult>()
    /**
     * Non-null only while a scan started here is registered. stopScan uses it as the handle to
     * unregister and as its nothing-to-do check.
     */
    private var scanCallback: ScanCallback? = null
    private var timeoutJob: Job? = null

    override fun results(): Flow<ScanEvent> = events

    override fun observeStates(): Flow<Unsatisfied?> = requirementErrors

    @SuppressLint("MissingPermission")
    override fun startScan(
        scanFilters: List<ScanFilter>,
        scanSettings: ScanSettings,
        matchDeviceCriteria: ScanResultListener,
        timeoutInMilliseconds: Long,
    ) {
        // Only the scan permission group is checked; an unmet requirement is emitted and no scan
        // starts.
        val requirements = bluetoothRequirements.checkRequirements(listOf(PermissionGroup.ScanGroup))
        if (requirements is Unsatisfied) {
            requirementErrors.tryEmit(requirements)
            return
        }
        // A missing manager, adapter or LE scanner is reported as BluetoothDisabled. The platform
        // returns no LE scanner while Bluetooth is off.
        val scanner = leScanner() ?: run {
            requirementErrors.tryEmit(Unsatisfied.BluetoothDisabled)
            return
        }
        // Ends any earlier scan first, so its callback and timeout cannot act on this one, and its
        // matched devices are cleared.
        stopScan()
        val callback = object : ScanCallback() {
            override fun onScanResult(callbackType: Int, result: ScanResult) {
                handleResult(callbackType, result, matchDeviceCriteria)
            }

            override fun onBatchScanResults(results: MutableList<ScanResult>) {
                // Batched results come without a per-result callback type, so each is handled as
                // an all-matches result.
                results.forEach { handleResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, it, matchDeviceCriteria) }
            }

            override fun onScanFailed(errorCode: Int) {
                Logger2.debug("BLE scan failed with error code $errorCode")
                events.tryEmit(ScanEvent.ScanFailed(errorCode))
            }
        }
        scanCallback = callback
        scanner.startScan(scanFilters, scanSettings, callback)
        // A stopScan call before the delay ends cancels this job.
        timeoutJob = coroutineScope.launch {
            delay(timeoutInMilliseconds)
            stopScan()
            events.emit(ScanEvent.Stopped2)
        }
    }

    @SuppressLint("MissingPermission")
    override fun stopScan() {
        timeoutJob?.cancel()
        timeoutJob = null
        // When no scan is registered, including on a repeated call, the method returns here after
        // only cancelling the timeout.
        val callback = scanCallback ?: return
        scanCallback = null
        // Matched devices belong to one scan, so the next scan's BatchResults start from an empty
        // map.
        matchedResults.clear()
        try {
            leScanner()?.stopScan(callback)
        } catch (e: SecurityException) {
            Logger2.warn(e, "Missing permission to stop the BLE scan")
        }
    }

    private fun handleResult(callbackType: Int, result: ScanResult, matchDeviceCriteria: ScanResultListener) {
        when (matchDeviceCriteria.onScanResult(callbackType, result)) {
            ScanOutcome.Ignored -> {
                // Keyed by address, so a device seen again replaces its older result. With
                // sightings A, B, then A again, the batches are [A], [A, B], [A, B], the last
                // holding A's newest result in its first position.
                matchedResults[result.device.address] = result
                events.tryEmit(ScanEvent.BatchResults(matchedResults.values.toList()))
            }

            is ScanOutcome.Pending -> events.tryEmit(ScanEvent.ResultFound(callbackType, result, true))
            // Results the listener does not match are neither stored nor reported.
            ScanOutcome.NotMatched -> Unit
        }
    }

    /**
     * Null when the service is not a BluetoothManager, there is no adapter, or the LE scanner is
     * unavailable.
     */
    private fun leScanner(): BluetoothLeScanner? =
        (context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter?.bluetoothLeScanner
}
