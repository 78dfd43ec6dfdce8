/*
 * Drives the Bluetooth connect step of a camera installation, ending at the Wi‑Fi selection screen
 * or a pairing-failed message. onStart checks scan permission, then whether Bluetooth is on, then
 * whether a connection already exists. If not, it sends a name request for the recovery MAC when
 * one was given, and otherwise reports a NotConnected state as an error. onResume6 starts the flow
 * collectors in viewScope: status messages feed a password fetch, request events are sent on to
 * the view, and scan failures show an error. Without a recovery MAC it also watches connection
 * state; with one, that waits until the looked-up camera appears in a scan.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.v2

import android.os.Bundle
import ambient.base.AmbientRequest
import app.core2.AlarmAppContract
import dralero.presenter.BleDeviceConnectPresenter
import app.camera.actions.ActionSink
import app.camera.actions.ActionSinkImpl
import app.camera.wifi.CameraWifiController
import app.camera.wifi.ProvisionEvent
import app.camera.wifi.ElvoRixState
import app.camera.ble.ScanEvent
import bluetooth.AndroidBluetoothRequirements
import bluetooth.BluetoothRequirements
import app.bluetooth.BluetoothListenerRegistry
import app.bluetooth.BluetoothStateListener
import app.camera.request.BluetoothInfoRequest
import app.camera.request.NameRequest
import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.presenter.BaseInstallationPresenterV2
import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.presenter.BaseInstallationPresenterV2Impl
import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.selecteddevice.video.InstallingVideoDevice
import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.ui.BaseInstallationViewV2
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.v2.BleDeviceConnectView
import com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response.GetCamerasByMacAddressResponse
import app.http.HttpException2
import app.capability.DeviceCapabilities
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.util4.Logger2
import app.video.install.DeviceCapabilityModule
import app.security.WebRequest
import app.webservice.coroutine.ResponseBase

/**
 * An empty recoveryMacAddress selects the normal path; any other value selects the recovery path
 * that looks the camera up by that value.
 */
class BleDeviceConnectPresenterImpl (
	application: AlarmAppContract,
	override val currentlySelectedDevice: InstallingVideoDevice,
	private val recoveryMacAddress: String = "",
	private val dependencyProvider: DeviceCapabilityModule = DeviceCapabilityModule(),
	private val bluetoothValidator: BluetoothRequirements = AndroidBluetoothRequirements(application.context),
) : BaseInstallationPresenterV2Impl<BleDeviceConnectView, ActionSink>(application, currentlySelectedDevice, dependencyProvider), BaseInstallationPresenterV2, BluetoothStateListener {

	private val bleGattManager: CameraWifiController by lazy {
		dependencyProvider.provideDeviceInfoSource(application.context)
	}
	private val bleRequirementMonitor: BluetoothListenerRegistry by lazy {
		dependencyProvider.provideDeviceCapabilities()
	}

	/**
	 * The latest value from statusMessages. It stays null until the first emission, and while it
	 * is null requestBleDevicePassword does nothing.
	 */
	private var webToken: String? = null
	/**
	 * Holds the most recently launched password fetch so a RequestSent event can cancel it.
	 */
	private var passwordJob: Job? = null
	private val recoveryProvider: BleDeviceConnectPresenter by lazy {
		dependencyProvider.provideCameraSetupController(application)
	}

	/**
	 * Only Connected and NotConnected pass the filter. This runs from subscribeToAllEvents when
	 * there is no recovery MAC, and from the recovery scan once the target camera is found.
	 */
	private fun subscribeToDeviceConnectionStateFlow(coroutineScope: CoroutineScope) {
		bleGattManager.states
			.filter { it is ElvoRixState.Connected || it is ElvoRixState.NotConnected }
			.onEach { this.handleConnectionEvent(it) }
			.launchIn(coroutineScope)
	}

	private fun handleConnectionEvent(event: ElvoRixState) {
		when(event) {
			is ElvoRixState.Connected -> installationView?.navigateToWifiSelection()
			else -> showError("handleDeviceConnectionEvent BleCameraConnectionStateEvent.NotConnected")
		}
	}

	private fun subscribeToRepositoryResultsEvents(coroutineScope: CoroutineScope) {
		recoveryProvider.observeRequests()
			.onEach { this.handleRepositoryResults(it) }
			.launchIn(coroutineScope)
	}

	/**
	 * RequestSent cancels any pending password fetch and passes the request to the view.
	 * RequestMessage can start a new fetch, and a failed BluetoothInfoRequest drops the
	 * connection.
	 */
	private fun handleRepositoryResults(repositoryResults: AmbientRequest) {
		when (repositoryResults) {
			is AmbientRequest.RequestSent<*> -> {
				passwordJob?.cancel()
				(view as BaseInstallationViewV2?)?.onEvent(repositoryResults.request)
			}
			is AmbientRequest.RequestMessage -> {
				// The message carries a class name as a string, so it is matched against the
				// canonical name rather than by type.
				if(repositoryResults.request == BluetoothInfoRequest::class.java.canonicalName){
					requestBleDevicePassword()
				}
			}
			is AmbientRequest.RequestFailed<*> -> {
				Logger2.logVerbose("Failed to execute Request ${repositoryResults.request?.javaClass?.canonicalName}")
				if(repositoryResults.request is BluetoothInfoRequest){
					Logger2.logVerbose("Unable to generate the ble password for the selected device Authentication failed")
					bleGattManager.disconnect()
				}
			}
		}
	}

	/**
	 * Pairs with onBindComplete, which calls onPause on the same provider.
	 */
	override fun attachView(view: BaseInstallationViewV2?, viewProperties: DeviceCapabilities?) {
		super.attachView(view, viewProperties)
		recoveryProvider.onResume()
	}

	override fun initLayout() {
		return
	}

	/**
	 * Only a failed NameRequest, which belongs to the recovery lookup, is shown as an error here;
	 * other failures are left to other handlers.
	 */
	override fun <T : WebRequest<*>> onRequestFailed(request: T, httpException: HttpException2) {
		if (request is NameRequest) {
			showError("onRequestFailed GetCamerasByMacAddressRequest failed")
		}
	}

	override fun onBluetoothOn() {}

	/**
	 * Turning Bluetooth off mid-flow sends the user back to the Bluetooth-not-enabled screen;
	 * turning it on needs no action.
	 */
	override fun onBluetoothOff() {
		this.showBleSetup()
	}

	override fun canGoBack(): Boolean {
		return false
	}

	override fun onBindComplete() {
		super.onBindComplete()
		recoveryProvider.onPause()
	}

	override fun createComponent(): ActionSink {
		return ActionSinkImpl(host, errorHandler, this)
	}

	override fun onStart() {
		super.onStart()
		// The listener is registered before the early returns so that removeListener in onStop
		// always has a matching add.
		bleRequirementMonitor.addListener(this, host.context)
		if (!bluetoothValidator.hasScanPermissions()) {
			installationView?.showBlePermissionNotGranted()
			return
		}
		if (!bluetoothValidator.isBluetoothEnabled()) {
			showBleSetup()
			return
		}
		// A connection that already exists skips the rest of the flow.
		if(bleGattManager.state == ElvoRixState.Connected) {
			showConnectedState()
			return
		}

		// The name lookup's answer comes back through showResultWithState. Example: permission
		// granted, Bluetooth on, state NotConnected and an empty recovery MAC shows the error
		// below.
		if(hasRecoveryMacAddress()) {
			this.model?.sendName(recoveryMacAddress)
		} else if(bleGattManager.state == ElvoRixState.NotConnected) {
			this.showError("onStart bleOperationsProvider camera connection state reported as NotConnected")
		}
	}

	override fun onStop() {
		super.onStop()
		bleRequirementMonitor.removeListener(this, host.context)
	}

	override fun onResume6() {
		super.onResume6()
		// The collectors run in viewScope, so cancelling that scope in exitFlow stops all of them.
		viewScope?.let {
			subscribeToAllEvents(it)
		}
	}

	private fun hasRecoveryMacAddress(): Boolean = recoveryMacAddress.isNotEmpty()

	private fun showConnectedState() {
		installationView?.navigateToWifiSelection()
	}

	private fun showBleSetup() {
		installationView?.showBluetoothNotEnabled()
	}

	private fun showError(reason: String) {
		// Every failure path in this presenter ends here, logging the reason and showing the
		// pairing-failed screen.
		Logger2.logErrorPii(reason)
		installationView?.showPairingFailed()
	}

	private fun subscribeToAllEvents(viewScope: CoroutineScope) {
		subscribeToWebTokenFlow(viewScope)
		subscribeToRepositoryResultsEvents(viewScope)
		subscribeToBleRequirementErrors(viewScope)
		// On the recovery path the connection-state collector starts only after
		// subscribeToRecoveryScanEvents finds the matching MAC.
		if(!hasRecoveryMacAddress()) {
			subscribeToDeviceConnectionStateFlow(viewScope)
		}
	}

	private fun subscribeToWebTokenFlow(coroutineScope: CoroutineScope) {
		bleGattManager.statusMessages
			.onEach { webTokenValue ->
				this.webToken = webTokenValue
				// Each status message replaces the token and starts a new password fetch.
				requestBleDevicePassword()
			}
			.launchIn(coroutineScope)
	}

	private fun subscribeToBleRequirementErrors(coroutineScope: CoroutineScope) {
		// Only ScanFailed and Stopped2 pass the filter, and both are reported through
		// handleBleScanError.
		bleGattManager.results()
			.filter { it is ScanEvent.ScanFailed || it is ScanEvent.Stopped2 }
			.onEach {
				when (it) {
					is ScanEvent.ScanFailed -> handleBleScanError(it)
					is ScanEvent.Stopped2 -> handleBleScanError(it)
					is ScanEvent.NoMatch -> showBleSetup()
					else -> {}
				}
			}
			.launchIn(coroutineScope)
	}

	private fun requestBleDevicePassword() {
		// Runs in presenterScope, not viewScope. A missing token ends it quietly, while a null
		// password disconnects the camera.
		passwordJob = presenterScope.launch {
			val currentWebToken = webToken ?: return@launch
			val recoveryPassword = recoveryProvider.getBleDevicePassword(currentWebToken)
			if (recoveryPassword != null) {
				bleGattManager.setBlePassword(recoveryPassword)
			} else {
				Logger2.logVerbose("Unable to generate the ble password for the selected device Authentication failed")
				bleGattManager.disconnect()
			}
		}
	}

	override fun exitFlow() {
		super.exitFlow()
		// Cancels the view's collectors before disconnecting.
		viewScope?.cancel()
		bleGattManager.disconnect()
	}

	private fun handleBleScanError(result: ScanEvent) {
		val reason = when (result) {
			is ScanEvent.ScanFailed -> "BLE scan failed: ${result.javaClass.simpleName}"
			is ScanEvent.Stopped2 -> "BLE scan timed out with no results"
			else -> "Unknown BLE scan error"
		}
		showError("handleBleScanError $reason")
	}

	override fun <T : ResponseBase> showResultWithState(response: T, extraData: Bundle?) {
		super.showResultWithState(response, extraData)
		// The base handling runs first, and only the MAC lookup response gets extra handling here.
		if (response is GetCamerasByMacAddressResponse) {
			handleCamerasByMacResponse(response)
		}
	}

	private fun handleCamerasByMacResponse(response: GetCamerasByMacAddressResponse) {
		val cameras = response.cameras
		// An empty list ends the recovery attempt with the pairing-failed screen.
		if (cameras.isEmpty()) {
			showError("handleGetCamerasByMacResponse No cameras found for MAC address: $recoveryMacAddress")
			return
		}

		if (cameras.size > 1) {
			Logger2.logWarningPii("Multiple cameras found for MAC address: $recoveryMacAddress, using first match")
		}

		// Find the camera with the matching MAC address
		val matchingCamera = cameras.find { it.cameraName == recoveryMacAddress } ?: cameras[0]

		// Validate that the MAC address matches what we expect
		if (matchingCamera.cameraName != recoveryMacAddress) {
			showError("handleGetCamerasByMacResponse MAC address mismatch: ${matchingCamera.cameraName} vs expected: $recoveryMacAddress, failing pairing for security")
			return
		}

		// The matched entry's camera and cameraName are stored on the installing camera, and its
		// name selects the model specification for the scan.
		val installableModel = matchingCamera.camera
		val modelNumber = matchingCamera.name
		val cameraName = matchingCamera.cameraName
		currentlySelectedDevice.currentInstallingCamera.apply {
			setInstallableModel(installableModel)
			setDeviceName(cameraName)
		}
		val modelSpecification = dependencyProvider.provideModelSpecification(modelNumber)
		bleGattManager.applyScanConfig(modelSpecification)

		// Starts listening for scan results only after the scan config has been applied.
		viewScope?.let {
			subscribeToRecoveryScanEvents(it)
		}
	}

	/**
	 * Each scan batch is searched for the first result whose cameraMac equals the recovery MAC;
	 * batches without it are ignored. On a match it records the identifier, hands the result to
	 * the controller, and then watches connection state.
	 */
	private fun subscribeToRecoveryScanEvents(scope: CoroutineScope) {
		bleGattManager.events
			.filterIsInstance<ProvisionEvent.CameraScanResults>()
			.onEach { event ->
				val result = event.cameraScanResults.firstOrNull { it.cameraMac == recoveryMacAddress }
				if (result != null) {
					currentlySelectedDevice.identifier = result.cameraMac
					bleGattManager.onCameraFound(result)
					subscribeToDeviceConnectionStateFlow(scope)
				}
			}
			.launchIn(scope)
	}

	companion object
}
