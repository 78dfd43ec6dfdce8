/*
 * Drives the BLE camera scan page: when Bluetooth is on it starts a scan through the camera
 * controller, turns the controller's device-list events into page states rendered on the view, and
 * sends the view to a connection setup page when Bluetooth turns off, a scan stops or fails, or
 * the user cancels. currentUiState is the shared state most decisions read, and selectedScanResult
 * holds the user's pick until retryScan hands it on or a setup page clears it. onCancel and
 * exitFlow cancel the job that initLayout assigns, which stops both event subscriptions, and
 * onStart and onStop pair the Bluetooth listener registration.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.v2

import app.bluetooth.BluetoothListenerRegistry
import app.bluetooth.BluetoothStateListener
import app.camera.ble.ScanEvent
import app.camera.wifi.CameraWifiController
import app.camera.wifi.ProvisionEvent
import app.controller.LoginCommandHandler
import app.core2.AlarmAppContract
import app.video.install.DeviceCapabilityModule

import bluetooth.AndroidBluetoothRequirements
import bluetooth.BluetoothRequirements

import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.presenter.BaseInstallationPresenterV2Impl
import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.selecteddevice.CurrentlySelectedDevice
import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.selecteddevice.video.InstallingVideoDevice
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.v2.BleDeviceConnectionSetupPageUiState
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.v2.BleRequirementActionUiState
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.v2.BleScanDevicePageUiState
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.v2.ScanBleDeviceView
import com.lorvirio.alarmmobile.bluetooth.lowenergy.central.feature.video.CameraScanResult

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class ScanBleDevicePresenterImpl(
    alarmApplication: AlarmAppContract,
    currentlySelectedDevice: CurrentlySelectedDevice,
    private val dependencyProvider: DeviceCapabilityModule = DeviceCapabilityModule(),
    private val bluetoothValidator: BluetoothRequirements = AndroidBluetoothRequirements(alarmApplication.context),
) : BaseInstallationPresenterV2Impl<ScanBleDeviceView, LoginCommandHandler>(
    alarmApplication,
    currentlySelectedDevice,
    dependencyProvider,
),
    ScanBleDevicePresenter,
    BluetoothStateListener {

    private val deviceScanner: CameraWifiController = dependencyProvider.provideDeviceInfoSource(alarmApplication.context)
    /**
     * Caches the first registry from dependencyFlow, whose getter asks the provider on every read,
     * so onStart and onStop add and remove the listener on the same object.
     */
    private val lazyScanLifecycle = lazy { dependencyFlow }
    private val scanLifecycle: BluetoothListenerRegistry by lazyScanLifecycle
    /**
     * Null when the selected device is not an InstallingVideoDevice; retryScan then skips setting
     * the identifier.
     */
    private val installingDevice = currentlySelectedDevice as? InstallingVideoDevice

    /**
     * Null until a scan first starts; startScanning sets it to ScanningForDevices and each
     * received device list replaces it.
     */
    private var currentUiState: BleScanDevicePageUiState? = null
    private var selectedScanResult: CameraScanResult? = null

    private val dependencyFlow: BluetoothListenerRegistry
        get() = dependencyProvider.provideDeviceCapabilities()

    /**
     * Becomes false once a device list arrives, because that replaces the scanning state.
     */
    private val isScanActive: Boolean
        get() = currentUiState is BleScanDevicePageUiState.ScanningForDevices

    private val isScanningForDevices: Boolean
        get() = currentUiState is BleScanDevicePageUiState.ScanningForDevices

    private val isScanFailed: Boolean
        get() = currentUiState is BleScanDevicePageUiState.OnScanningFailed

    override fun initLayout() {
        // Both subscriptions are launched as children of this coroutine, so cancelling job stops
        // both of them.
        job = presenterScope.launch {
            subscribeToScanResultFlow(this)
            subscribeToDeviceListFoundFlow(this)
        }
    }

    override fun onStart() {
        super.onStart()
        scanLifecycle.addListener(this, host.context)
        // With Bluetooth off, this sends the view to the BluetoothNotEnabled setup page instead.
        runIfBluetoothEnabled {
            showPairingFailedIfNeeded()
        }
    }

    override fun onStop() {
        super.onStop()
        scanLifecycle.removeListener(this, host.context)
    }

    /**
     * Back is blocked only while the state is ScanningForDevices.
     */
    override fun canGoBack(): Boolean = !isScanActive

    // region Bluetooth On/Off Detection
    override fun onBluetoothOn() {
    }

    override fun onBluetoothOff() {
        // The setup page switch also cancels a running scan and clears the selected device.
        showConnectionSetup(BleRequirementActionUiState.BluetoothNotEnabled)
    }
    // endregion

    // region Lifecycle events
    override fun startScan() {
        // If Bluetooth is off the state is left as it was, so renderState redraws the previous
        // state, or nothing when none exists yet.
        startScanIfBluetoothEnabled()
        renderState()
        // Runs after the state change, so the menu is hidden while the new scan runs.
        showScanHelp()
    }

    override fun stopScan() {
        val view = installationView ?: return
        // Only toggles the indicator and does not cancel the scan: it is shown while nothing is
        // selected and hidden once a device is picked.
        return if (selectedScanResult == null) {
            view.showScanIndicator()
        } else {
            view.hideScanIndicator()
        }
    }

    override fun retryScan() {
        // Does nothing until onDeviceSelected has stored a result.
        val selection = selectedScanResult ?: return
        // The MAC is stored on the installing device before the controller and the view move on to
        // connecting.
        installingDevice?.identifier = selection.cameraMac
        deviceScanner.onCameraFound(selection)
        installationView?.navigateToConnect()
    }
    // endregion

    override fun showScanHelp() {
        if (isScanActive) {
            installationView?.hideMenu()
        } else {
            installationView?.showMenu()
        }
    }


    override fun onDeviceSelected(selectedBleDevice: CameraScanResult) {
        selectedScanResult = selectedBleDevice
    }

    override fun onCancel() {
        // Cancelling is ignored while a scan is running.
        if (currentUiState == BleScanDevicePageUiState.ScanningForDevices) return

        // Stops both subscriptions; nothing here restarts them.
        job.cancel()

        showConnectionSetup(BleDeviceConnectionSetupPageUiState.ReadyForScanning)
    }

    override fun onScanTimeout() {
        // Starts a scan only when none has ever started; otherwise it only re-renders the current
        // state, for example the last device list.
        if (currentUiState == null) startScanIfBluetoothEnabled()
        renderState()
    }

    override fun exitFlow() {
        super.exitFlow()
        job.cancel()
        // Runs after the job is cancelled, so a running scan is also cancelled in the controller.
        stopScanIfScanning()
    }

    private fun startScanIfBluetoothEnabled() {
        runIfBluetoothEnabled {
            startScanning()
        }
    }

    private fun showPairingFailedIfNeeded() {
        if (isScanFailed) {
            showConnectionSetup(BleDeviceConnectionSetupPageUiState.BleDevicePairingFailed)
        }
    }

    private fun startScanning() {
        // Set before the config is applied so that stopScanIfScanning and canGoBack already see
        // the scan as active.
        currentUiState = BleScanDevicePageUiState.ScanningForDevices
        deviceScanner.applyScanConfig(dependencyProvider.provideModelSpecification(deviceName2))
    }

    private fun showConnectionSetup(nextUiState: BleDeviceConnectionSetupPageUiState) {
        // currentUiState is not changed here, so after leaving a running scan it still reads
        // ScanningForDevices.
        if (isScanningForDevices) {
            stopScanIfScanning()
        }
        // Clears the pick so retryScan does nothing until a new device is selected.
        selectedScanResult = null
        installationView?.navigateToConnectionSetup(nextUiState)
    }

    // Passes on only the device list events of the wrapped flow.
    private class FilteredDeviceListFlow(
        private val flow: Flow<ProvisionEvent>,
    ) : Flow<ProvisionEvent.CameraScanResults> {
        /**
         * Each collection subscribes to the wrapped flow anew and drops every event other than
         * CameraScanResults.
         */
        override suspend fun collect(collector: FlowCollector<ProvisionEvent.CameraScanResults>) {
            flow.collect(FilteredDeviceListCollector(collector))
        }
    }

    private class FilteredDeviceListCollector(
        private val collector: FlowCollector<ProvisionEvent.CameraScanResults>,
    ) : FlowCollector<ProvisionEvent> {
        override suspend fun emit(event: ProvisionEvent) {
            if (event is ProvisionEvent.CameraScanResults) {
                collector.emit(event)
            }
        }
    }

    // region Flow Subscription Updates
    private fun subscribeToScanResultFlow(coroutineScope: CoroutineScope) {
        // Stopped2 leads to the AP mode installation setup and ScanFailed to the pairing failed
        // setup; other scan events are ignored.
        deviceScanner.results()
            .onEach { event ->
                when (event) {
                    is ScanEvent.Stopped2 -> showConnectionSetup(BleDeviceConnectionSetupPageUiState.ApModeInstallationFlow)
                    is ScanEvent.ScanFailed -> showConnectionSetup(BleDeviceConnectionSetupPageUiState.BleDevicePairingFailed)
                    else -> {}
                }
            }
            .launchIn(coroutineScope)
    }

    private fun subscribeToDeviceListFoundFlow(coroutineScope: CoroutineScope) {
        val filteredFlow = FilteredDeviceListFlow(deviceScanner.events)
        filteredFlow
            .onEach { event -> onScannedDeviceListReceived(event) }
            .launchIn(coroutineScope)
    }
    // endregion


    // region BLE Scanning related
    private fun onScannedDeviceListReceived(event: ProvisionEvent.CameraScanResults) {
        // Replaces the scanning state, so from here on the scan counts as inactive: back is
        // allowed and stopScanIfScanning no longer cancels.
        currentUiState = BleScanDevicePageUiState.BleScannedDeviceListReceived(event.cameraScanResults)
        renderState()
    }

    private fun stopScanIfScanning() {
        if (isScanningForDevices) {
            deviceScanner.cancelScan()
        }
    }
    // endregion

    // region UI Rendering
    private fun renderState() {
        // Nothing is drawn while no state exists or no view is attached.
        currentUiState?.let { state ->
            installationView?.renderScanState(state)
        }
    }

    private fun runIfBluetoothEnabled(task: () -> Unit) {
        // The task is skipped and the setup page for enabling Bluetooth is shown instead.
        if (!bluetoothValidator.isBluetoothEnabled()) {
            showConnectionSetup(BleRequirementActionUiState.BluetoothNotEnabled)
            return
        }
        task()
    }
    // endregion
}
