/*
 * Drives the installation step that sends a chosen Wi-Fi network to a device and turns the
 * device's replies into a WifiConnectionState kept in connectionStatus and rendered through
 * updateView. onCreate subscribes to two flows from the provisioning manager; uiEvents move the
 * state forward, and navigationEvents can redirect the screen. On a normal install, accepted
 * credentials lead to the connecting screen. In recovery mode the presenter instead polls the
 * device and reports success or failure through onResult. credentialsSent tells onStart whether to
 * restart provisioning or resume the next step.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.elvorix.presenter

import app.core2.AlarmAppContract

import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.presenter.BaseInstallationPresenterV2Impl
import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.selecteddevice.CurrentlySelectedDevice
import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.selecteddevice.video.InstallingVideoDevice
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.InstallationStep
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WifiNetworkListItem
import com.lorvirio.alarmmobile.android.feature.video.torridex.elvorix.ui.fragment.SelectWifiNetworkFragment
import com.lorvirio.alarmmobile.android.feature.video.torridex.elvorix.ui.view.DeviceNetworkConnectView
import com.lorvirio.alarmmobile.android.feature.video.settings.deviceoverview.view.VideoSettingsDeviceOverviewFragment

import wifi.setup.WifiConnectionState

import app.controller.LoginCommandHandler

import app.video.install.InstallationSessionFactory
import app.video.install.NearbyDevicesModule

import app.camera.actions.DeviceStatusPollingDelegate

import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import app.util4.Logger2 as Logger

import app.polling3.PollingListener

import camera.elvorix.ble.WifiProvisioningManager

import app.jallenix.wizard.hasEncryption

import video.torridex.wifi.WifiScanState
import video.torridex.wifi.WifiSetupAction

/**
 * wifiNetworkItem is the network whose credentials are sent, and it also picks which failure state
 * is shown; the presenter registers itself as the PollingListener of its own polling task.
 */
internal class DeviceNetworkConnectPresenterImpl(
    application: AlarmAppContract,
    currentlySelectedDevice: CurrentlySelectedDevice,
    private val wifiNetworkItem: WifiNetworkListItem,
    dependencyProvider: NearbyDevicesModule = NearbyDevicesModule(),
    private val pollingDependencyProvider: InstallationSessionFactory = InstallationSessionFactory(),
) : BaseInstallationPresenterV2Impl<DeviceNetworkConnectView, LoginCommandHandler>(application, currentlySelectedDevice, dependencyProvider),
    DeviceNetworkConnectPresenter,
    PollingListener {

    /**
     * Built on first use and bound to presenterScope, so its work ends with that scope.
     */
    private val installationService: WifiProvisioningManager by lazy { dependencyProvider.provideLocationSearchService(application, presenterScope) }

    /**
     * Fixed at construction; a device that is not an InstallingVideoDevice is never in recovery
     * mode.
     */
    private val recoveryMode: Boolean = currentlySelectedDevice is InstallingVideoDevice &&
        currentlySelectedDevice.isRecoveryMode

    /**
     * -1 when the device is not an InstallingVideoDevice or has no current camera or step;
     * onNavigateBack does nothing in that case.
     */
    private val recoveryDeviceId: Int = (currentlySelectedDevice as? InstallingVideoDevice)?.currentInstallingCamera?.installStep ?: -1

    /**
     * null means no state to render, and updateView then leaves the view unchanged.
     */
    private var connectionStatus: WifiConnectionState? = null

    /**
     * Created by the first recovery polling start and reused until onDestroy.
     */
    private var pollingTask: DeviceStatusPollingDelegate? = null
    /**
     * Set when the device accepts the credentials and cleared on failure; onStart branches on it.
     */
    private var credentialsSent: Boolean = false

    override fun initLayout() {
        // Not Required
    }

    /**
     * The menu is hidden only in CONNECTING_TO_NETWORK and VERIFYING_CONNECTION, so a user cannot
     * leave mid-attempt.
     */
    override fun updateProgress() {
        if (isConnecting()) {
            installationView?.hideMenu()
        } else {
            installationView?.showMenu()
        }
    }

    override fun onConnectStarted() {
        // Recovery mode starts at verification and a normal install at connecting;
        // resumeConnectionStatus uses the same choice.
        connectionStatus = if (recoveryMode) {
            WifiConnectionState.VERIFYING_CONNECTION
        } else {
            WifiConnectionState.CONNECTING_TO_NETWORK
        }
        updateView()
        // The view is rendered before the send, so the progress state shows even if the reply
        // comes at once.
        sendWifiCredentials()
    }

    override fun onCancel() {
        exitFlow()
    }

    /**
     * Back is handled by onNavigateBack, not by the base back behaviour.
     */
    override fun canGoBack(): Boolean = false

    override fun showWifiNetworkSelection() {
        // Clearing the state lets resumeConnectionStatus pick the start state again on return.
        connectionStatus = null
        installationView?.navigateToScreen(SelectWifiNetworkFragment::class.java.canonicalName, null)
    }

    override fun showVerifyStatusLedStep() {
        installationView?.navigateToScreen(InstallationStep.VerifyStatusLedStep::class.java.canonicalName, null)
    }

    /**
     * Polling result callback; ignored outside recovery mode, where no polling is started.
     */
    override fun onResult(success: Boolean) {
        if (!recoveryMode) return

        if (success) {
            onRecoveryDeviceOnline()
        } else {
            onPollingTimedOut()
        }
    }

    override fun onWifiCredentialsAccepted() {
        onCredentialsAccepted()
    }

    override fun onCreate() {
        super.onCreate()
        // Both subscriptions are launched in presenterScope, so they need onCreate to run before
        // device events arrive.
        subscribeToInformationFromDevice()
        subscribeToElvoRixErrorEvents()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Nulling the task makes a later startNetworkPolling create a new one instead of reusing a
        // disposed one.
        pollingTask?.dispose()
        pollingTask = null
    }

    override fun onStart() {
        super.onStart()

        // After acceptance, recovery mode waits for polling results; a normal install goes on to
        // the connecting screen.
        if (credentialsSent) {
            if (recoveryMode) {
                return
            }
            launchInstallationScreen()
        } else {
            // No acceptance yet, so provisioning is started again in the presenter scope.
            presenterScope.launch { installationService.startProvisioning() }
        }
    }

    override fun resumeConnectionStatus() {
        // An existing state is kept, so returning to the screen shows the last failure or success
        // instead of restarting.
        if (connectionStatus == null) {
            connectionStatus = if (recoveryMode) {
                WifiConnectionState.VERIFYING_CONNECTION
            } else {
                WifiConnectionState.CONNECTING_TO_NETWORK
            }
        }
        updateView()
    }

    override fun onViewCreated() {
        super.onViewCreated()

        Logger.logVerbose("DeviceNetworkConnectPresenter: onViewCreated - isRecoveryMode=$recoveryMode, recoveryDeviceId=$recoveryDeviceId")

        Logger.logVerbose("DeviceNetworkConnectPresenter: Sending WiFi credentials")
        // Scanning is started before the credentials are sent, so the device events that follow
        // reach the subscriptions.
        installationService.startScanning()
        sendWifiCredentials()
    }

    override fun onNavigateBack() {
        // Only a device with a known recovery id has somewhere to go back to.
        if (recoveryDeviceId != -1) {
            // When the flow was entered from the device overview, exitFlow returns there;
            // otherwise the session is torn down and the view opens the device by id.
            if (currentlySelectedDevice.exitDestination == VideoSettingsDeviceOverviewFragment::class.java.name) {
                exitFlow()
            } else {
                // Disconnect, cancel and reset run before navigating, so nothing of this install
                // stays active.
                installationService.disconnectDevice()
                currentlySelectedDevice.cancelInstallation()
                reset()
                installationView?.navigateToDevice(recoveryDeviceId)
            }
        }
    }

    /**
     * A stored network is shown again with its details; any other network opens empty details.
     * Both clear connectionStatus.
     */
    override fun onRetryWifiConnection() {
        if (wifiNetworkItem.isStoredWifi) {
            showNetworkItem(wifiNetworkItem)
        } else {
            showNetworkItem(null)
        }
    }

    override fun exitFlow() {
        super.exitFlow()

        // Runs after the base exit so the device link is always dropped on leaving, including via
        // onCancel.
        installationService.disconnectDevice()
    }

    override fun detach() {
        super.detach()

        // Scanning and polling stop, but the task is kept so it can be started again.
        installationService.stopScanning()
        pollingTask?.stopPolling()
    }

    private fun invalidCredentialsStatus(wifiNetworkItem: WifiNetworkListItem): WifiConnectionState =
        if (wifiNetworkItem.hasEncryption()) {
            WifiConnectionState.INVALID_OPEN_WIFI_NETWORK_SENT
        } else {
            WifiConnectionState.INVALID_SECURED_WIFI_CREDENTIALS_SENT
        }

    private fun connectionFailureStatus(wifiNetworkItem: WifiNetworkListItem): WifiConnectionState =
        if (wifiNetworkItem.hasEncryption()) {
            WifiConnectionState.CONNECTION_FAILED_RETRY
        } else {
            WifiConnectionState.CONNECTION_FAILED_REENTER_PASSWORD
        }

    /**
     * Ignored after a success, so a link drop caused by the device joining Wi-Fi does not undo the
     * success screen.
     */
    private fun handleConnectionInterrupted(event: WifiSetupAction.NavigateAction) {
        if (connectionStatus == WifiConnectionState.CONNECTION_SUCCESS) {
            Logger.logError("Connection already reported as succeeded, ignoring connection interrupted event.")
            return
        }

        Logger.logDebug("Connection from the camera was terminated")

        // With a destination the view navigates there with the event's extra data; without one the
        // loading indicator is only hidden.
        event.destinationScreen?.let {
            installationView?.navigateToScreen(it, event.extraInformation)
        } ?: run {
            installationView?.hideLoading()
        }
    }

    private fun onCredentialsAccepted() {
        // Recorded first so onStart resumes correctly if the screen is restarted during the next
        // step.
        credentialsSent = true
        if (recoveryMode) {
            Logger.logVerbose("DeviceNetworkConnectPresenter: Recovery mode - WiFi credentials accepted, starting network polling")
            startNetworkPolling()
        } else {
            launchInstallationScreen()
        }
    }

    /**
     * In recovery mode the verifying state stays; only a normal install switches to
     * CONNECTION_IN_PROGRESS.
     */
    private fun onConnectionInProgress() {
        if (recoveryMode) {
            Logger.logVerbose("DeviceNetworkConnectPresenter: Recovery mode - device connection in progress")
        } else {
            connectionStatus = WifiConnectionState.CONNECTION_IN_PROGRESS
            updateView()
        }
    }

    private fun onProvisionError(event: WifiSetupAction) {
        // While connecting or verifying, a navigation event is only logged, as the log says the
        // link drops while the device joins Wi-Fi.
        when (connectionStatus) {
            WifiConnectionState.CONNECTION_IN_PROGRESS,
            WifiConnectionState.VERIFYING_CONNECTION,
            -> {
                Logger.logVerbose("BLE connection terminated: device cannot support BLE and connect to Wi-Fi simultaneously.")
            }

            else -> {
                // In any other state only NavigateAction events are handled; other actions are
                // dropped.
                when (event) {
                    is WifiSetupAction.NavigateAction -> handleConnectionInterrupted(event)
                }
            }
        }
    }

    private fun onConnectionFailed() {
        // Cleared so that the next onStart restarts provisioning instead of going on to the next
        // step.
        credentialsSent = false
        connectionStatus = if (recoveryMode) {
            connectionFailureStatus(wifiNetworkItem)
        } else {
            invalidCredentialsStatus(wifiNetworkItem)
        }
        updateView()
    }

    private fun onPollingTimedOut() {
        Logger.logWarningPii("DeviceNetworkConnectPresenter: Polling completed, device not online")
        connectionStatus = if (wifiNetworkItem.hasEncryption()) {
            WifiConnectionState.CONNECTION_FAILED_RETRY
        } else {
            WifiConnectionState.CONNECTION_FAILED_REENTER_PASSWORD
        }
        updateView()
    }

    private fun onDeviceInformation(event: WifiScanState) {
        when (event) {
            WifiScanState.ScanCancelledState -> {
                onConnectionFailed()
            }

            WifiScanState.ScanErrorState -> {
                onConnectionInProgress()
            }

            WifiScanState.ScanIdleState -> {
                onCredentialsAccepted()
            }

            else -> {
                // Ignore other states
            }
        }
    }

    /**
     * Clearing the state keeps updateView from redrawing the old result over the details screen.
     */
    private fun showNetworkItem(wifiNetworkItem: WifiNetworkListItem?) {
        connectionStatus = null
        installationView?.showNetworkDetails(wifiNetworkItem)
    }

    private fun launchInstallationScreen() {
        Logger.logVerbose("DeviceNetworkConnectPresenter: Launching installation screen")
        installationView?.showConnecting()
        // The device link is dropped once the view shows the connecting screen, since the
        // credentials are already with the device.
        installationService.disconnectDevice()
    }

    private fun onRecoveryDeviceOnline() {
        Logger.logVerbose("DeviceNetworkConnectPresenter: Recovery mode - device online, showing success screen")
        // Setting CONNECTION_SUCCESS also makes handleConnectionInterrupted ignore later link
        // drops.
        connectionStatus = WifiConnectionState.CONNECTION_SUCCESS
        updateView()
    }

    /**
     * Called from onViewCreated and from onConnectStarted, so each call sends the same network
     * again.
     */
    private fun sendWifiCredentials() {
        installationService.onWifiNetworkSelected(wifiNetworkItem)
    }

    private fun isConnecting(): Boolean = connectionStatus == WifiConnectionState.CONNECTING_TO_NETWORK ||
        connectionStatus == WifiConnectionState.VERIFYING_CONNECTION

    /**
     * Only recovery mode calls this, via onCredentialsAccepted; results come back through
     * onResult.
     */
    private fun startNetworkPolling() {
        Logger.logVerbose("DeviceNetworkConnectPresenter: Starting network status polling for device $recoveryDeviceId")
        // The task is created once with recoveryDeviceId, and further calls restart polling on it.
        if (pollingTask == null) {
            pollingTask =
                pollingDependencyProvider.createInstallationSession(mAlarmApplication, this, presenterScope, recoveryDeviceId)
        }
        pollingTask?.startPolling(24, 5000L)
    }

    private fun subscribeToInformationFromDevice() {
        // Scan result lists are filtered out, so only state changes reach onDeviceInformation.
        installationService.uiEvents.filter { it !is WifiScanState.ScanResultsState }.onEach {
            onDeviceInformation(it)
        }.launchIn(presenterScope)
    }

    private fun subscribeToElvoRixErrorEvents() {
        installationService.navigationEvents.onEach {
            onProvisionError(it)
        }.launchIn(presenterScope)
    }

    /**
     * Renders only when a state is set; a null status leaves the view as it is.
     */
    private fun updateView() {
        connectionStatus?.let { installationView?.renderUiState(it) }
    }
}
