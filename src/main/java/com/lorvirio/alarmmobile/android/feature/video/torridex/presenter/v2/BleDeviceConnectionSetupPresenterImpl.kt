/*
 * Drives the BLE connection setup page by holding one page state in uiState and pushing it to the
 * attached view through renderUiState. The state is either set by callers or resolved from live
 * scan permission and Bluetooth enabled checks, and Bluetooth on and off callbacks re-resolve it.
 * onStart registers the presenter as a Bluetooth listener and puts the installing device in BLE
 * mode, onStop unregisters it, and the fallback methods switch the device to AP mode.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.v2

import androidx.compose.runtime.internal.StabilityInferred

import app.core2.AlarmAppContract

import app.bluetooth.BluetoothListenerRegistry
import app.bluetooth.BluetoothStateListener

import app.camera.wifi.CameraWifiController

import app.jallenix.wizard.ConnectionMode

import app.controller.LoginCommandHandler

import app.permissions.gates.KnowledgeBaseViewGate

import app.video.install.DeviceCapabilityModule

import bluetooth.AndroidBluetoothRequirements
import bluetooth.BluetoothRequirements

import bluetooth.permission.PermissionGroup

import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.presenter.BaseInstallationPresenterV2Impl
import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.selecteddevice.CurrentlySelectedDevice
import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.selecteddevice.video.InstallingVideoDevice
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.InstallingVideoDeviceInfo
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.v2.BleDeviceConnectionSetupPageUiState
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.v2.BleDeviceConnectionSetupView

@StabilityInferred(parameters = 0)
class BleDeviceConnectionSetupPresenterImpl(
    alarmApplication: AlarmAppContract,
    currentlySelectedDevice: CurrentlySelectedDevice,
    private val recoveryMacAddress: String = "", // MAC address for BLE recovery
    private val dependencyProvider : DeviceCapabilityModule = DeviceCapabilityModule(),
    private val bluetoothValidator : BluetoothRequirements = AndroidBluetoothRequirements(alarmApplication.context),
) : BaseInstallationPresenterV2Impl<BleDeviceConnectionSetupView, LoginCommandHandler>(
    alarmApplication,
    currentlySelectedDevice,
    dependencyProvider
),
    BleDeviceConnectionSetupPresenter,
    BluetoothStateListener {

    private fun getBleListener() = bleListener.value

    private fun hasRecoveryMacAddress(): Boolean =
        recoveryMacAddress.isNotEmpty()

    override fun initLayout() {
        // No layout init needed
    }

    private val bleScannerLazy = lazy { createBleScanner(alarmApplication) }
    private fun createBleScanner(alarmApplication: AlarmAppContract): CameraWifiController =
        dependencyProvider.provideDeviceInfoSource(alarmApplication.context)

    /**
     * Starts as ReadyForScanning, and it is also handed back to resolveUiState as the current
     * state.
     */
    private var uiState: BleDeviceConnectionSetupPageUiState =
        BleDeviceConnectionSetupPageUiState.ReadyForScanning

    private fun renderUiState() {
        installationView?.showUiState(uiState)
    }

    /**
     * Null when the selected device is not an InstallingVideoDevice; then onStart skips the mode
     * change and startApModeInstall does nothing.
     */
    private val installingDevice = currentlySelectedDevice as? InstallingVideoDevice

    override fun showRecoveryMacAddressState() {
        // With a recovery address the view shows loading, and with an empty one it shows an error.
        if (hasRecoveryMacAddress()) installationView?.showLoading() else installationView?.showError()
    }

    override fun showFallbackUi(fallbackUiState: BleDeviceConnectionSetupPageUiState) {
        startApModeInstall(fallbackUiState)
    }

    override fun showInstallationGuide() {
        installationView?.showUrl("https://answers.example/Partner/Installation_and_Troubleshooting/Video_Devices/General_Video_Information/Bluetooth_Mode_Installation_guide")
    }

    override fun onBluetoothOff() {
        updateUi()
    }

    override fun showVerifyStatusLed() {
        updateUi(BleDeviceConnectionSetupPageUiState.VerifyStatusLed)
    }

    override fun showDefaultState() {
        // Sets the permission-not-granted state directly and renders it, without consulting the
        // Bluetooth checks.
        uiState = BleDeviceConnectionSetupPageUiState.buildPermissionNotGranted(
            context = mAlarmApplication.context
        )
        renderUiState()
    }

    override fun onBluetoothOn() {
        updateUi()
    }

    override fun updateUi(providedUiState: BleDeviceConnectionSetupPageUiState?) {
        // A supplied state wins: it is stored and rendered as is, and no permission or radio check
        // runs.
        if (providedUiState != null) {
            uiState = providedUiState
            renderUiState()
            return
        }
        // Otherwise the state is rebuilt from live checks and never asks for the permission
        // dialog; for example, granted scan permission with Bluetooth off resolves from
        // hasBlePermissions true, isBluetoothEnabled false and the previous state.
        uiState = BleDeviceConnectionSetupPageUiState.resolveUiState(
            context = mAlarmApplication.context,
            shouldShowPermissionDialog = false,
            hasBlePermissions = bluetoothValidator.hasScanPermissions(),
            isBluetoothEnabled = bluetoothValidator.isBluetoothEnabled(),
            currentUiState = uiState
        )
        renderUiState()
    }

    override fun refreshUi() {
        updateUi()
    }

    override fun showReadyForScanning() {
        startApModeInstall(BleDeviceConnectionSetupPageUiState.ReadyForScanning)
    }

    private fun startApModeInstall(fallbackUiState: BleDeviceConnectionSetupPageUiState) {
        // Without an installing video device this returns before touching the view, the device or
        // uiState.
        if (installingDevice == null) return

        val installingDeviceInfo = InstallingVideoDeviceInfo(
            installingDevice.currentInstallingCamera.deviceName,
            installingDevice.currentInstallingCamera.installableModel,
        )
        installationView?.showDeviceInfo(installingDeviceInfo)
        // Marks the fallback and switches to AP mode; the new state is stored but not rendered
        // here, so it appears on the next renderUiState, for example from updateUi.
        installingDevice.isFallenBackToApInstallation = true
        installingDevice.setInstallationMode(ConnectionMode.AP_MODE)
        uiState = fallbackUiState
    }

    override fun isBluetoothPermissionGranted(): Boolean =
        validator.checkPermission(KnowledgeBaseViewGate())

    override fun getRequiredPermissions(): Array<String> {
        return PermissionGroup.locationPermissions
    }

    override fun onStart() {
        super.onStart()
        // Registration is paired with removal in onStop, so Bluetooth callbacks reach this
        // presenter only while started; the first call also creates the registry.
        getBleListener().addListener(this, mAlarmApplication.context)
        if (installingDevice != null) {
            // Each start resets the device to BLE mode and clears the fallback flag, undoing an
            // earlier AP mode fallback when the screen returns.
            installingDevice.isFallenBackToApInstallation = false
            installingDevice.setInstallationMode(ConnectionMode.BLE_MODE)
        }
    }

    override fun onStop() {
        super.onStop()
        getBleListener().removeListener(this, mAlarmApplication.context)
    }

    /**
     * Built on first use, which is the first onStart.
     */
    private val bleListener = lazy(::createBleConnector)

    private fun createBleConnector(): BluetoothListenerRegistry {
        return dependencyProvider.provideDeviceCapabilities()
    }

    companion object
}
