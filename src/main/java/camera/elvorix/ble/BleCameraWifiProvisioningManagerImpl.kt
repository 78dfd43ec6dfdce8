/*
 * Drives camera WiFi provisioning by turning the controller's connection states and provision
 * events into WifiScanState values on uiEvents and WifiSetupAction values on navigationEvents. A
 * coroutine launched at construction collects both controller flows for as long as the given scope
 * lives. startProvisioning signals a scan start when the camera is already connected; otherwise it
 * checks Bluetooth permission and state and navigates to match. setSecurityPropertiesMaps stores
 * the properties and then asks the camera to scan, and the lazily built parser reads those
 * properties when the first scan result arrives. Selecting a network builds a
 * manufacturer-specific payload and sends it to the controller.
 */
package camera.elvorix.ble

import android.os.Bundle

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WifiNetworkListItem
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.SelectCameraModelFragment
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.v2.BleDeviceConnectionSetupFragment
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.v2.BleDeviceConnectionSetupPageUiState
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.v2.BleRequirementActionUiState
import com.lorvirio.alarmmobile.bluetooth.lowenergy.central.feature.video.model.VideoDeviceLanveVia

import app.jallenix.WifiNetworkListSource
import app.jallenix.wizard.DeviceBrand
import app.jallenix.wizard.hasEncryption
import app.video.install.DeviceCapabilityModule
import app.bluetooth.BluetoothListenerRegistry
import app.bluetooth.BluetoothStateListener
import app.camera.wifi.CameraWifiController
import app.camera.wifi.ProvisionEvent
import app.camera.wifi.ElvoRixState
import app.core2.AlarmAppContract
import app.util4.Logger2
import bluetooth.AndroidBluetoothRequirements
import bluetooth.BluetoothRequirements

import video.torridex.wifi.WifiScanState
import video.torridex.wifi.WifiSecurityProperties
import video.torridex.wifi.WifiSetupAction

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import org.json.JSONException
import org.json.JSONObject

/**
 * Contains all the business logic necessary to guide a user from scanning for BLE devices to
 * connecting to a WiFi network. Each consumer of the interface must subscribe to the Ui events
 * flow. Although the flows are shared all observers will observe every event.
 */
internal class BleCameraWifiProvisioningManagerImpl(
        private val alarmApplication: AlarmAppContract,
        private val coroutineScope: CoroutineScope,
        private val bluetoothValidator: BluetoothRequirements =
                AndroidBluetoothRequirements(alarmApplication.context),
        private val dependencyProvider: DeviceCapabilityModule = DeviceCapabilityModule()
) : WifiProvisioningManager,
        BluetoothStateListener {

    /**
     * Stays null until setSecurityPropertiesMaps runs and is read only when the scan result parser
     * is first built, so later assignments do not reach an already built parser.
     */
    private var securityPropertiesMaps: WifiSecurityProperties? = null
    /**
     * Both flows are MutableSharedFlow with default settings (no replay, no buffer), so an event
     * emitted while nothing is collecting is dropped, and emit suspends until every current
     * collector has received the value.
     */
    override val uiEvents = MutableSharedFlow<WifiScanState>()
    override val navigationEvents = MutableSharedFlow<WifiSetupAction>()

    /**
     * Built on first access, which is normally the init coroutine subscribing to its flows; every
     * later call uses this same controller instance.
     */
    private val deviceConnection by lazy {
        createDeviceConnection()
    }
    /**
     * Resolved eagerly at construction and reused both for building the parser and for choosing
     * the payload type in toVideoDevicePayload.
     */
    private val manufacturer = dependencyProvider.provideVideoDeviceManufacturer(alarmApplication)
    /**
     * May hold null because the provider returns a nullable source; handleScanResult treats null
     * as no networks.
     */
    private val scanResultParser by lazy {
        createScanResultParser()
    }
    private val bluetoothController by lazy {
        createBluetoothController()
    }

    /**
     * Both subscriptions are started with launchIn on the launched coroutine's scope, so they run
     * as its children and stop only when coroutineScope is cancelled.
     */
    init {
        coroutineScope.launch {
            subscribeToDeviceConnectionEvents(this)
            subscribeToElvoRixEvent(this)
        }
    }

    /**
     * Navigates back to the BLE setup fragment and passes the pairing-failed page state under the
     * extras key that the fragment reads as its next UI state.
     */
    private suspend fun emitPairingFailedState() {
        val extras = Bundle().apply {
            putParcelable(
                    "NEXT_UI_STATE_FROM_EXTRA_INFORMATION",
                    BleDeviceConnectionSetupPageUiState.BleDevicePairingFailed
            )
        }
        sendNavigationEvent(
                WifiSetupAction.NavigateAction(
                        BleDeviceConnectionSetupFragment::class.java.canonicalName,
                        extras
                )
        )
    }

    /**
     * A connect success maps to idle, a connect failure maps to error, and both a connect error
     * and a scan request map to cancelled. A scan result is parsed, and a scan cancel emits an
     * empty result list; any other event is ignored.
     */
    private suspend fun handleDeviceEvent(event: ProvisionEvent) {
        when (event) {
            ProvisionEvent.WifiConnectSucceeded -> {
                emitUiEvent(WifiScanState.ScanIdleState)
            }
            ProvisionEvent.WifiConnectFailed -> {
                emitUiEvent(WifiScanState.ScanErrorState)
            }
            is ProvisionEvent.ConnectError,
            ProvisionEvent.ScanRequested -> {
                emitUiEvent(WifiScanState.ScanCancelledState)
            }
            is ProvisionEvent.ScanResult -> {
                handleScanResult(event.scanResult)
            }
            ProvisionEvent.ScanCancelled -> {
                emitScannedNetworks(listOf())
            }
            else -> Unit
        }
    }

    /**
     * Compares a single snapshot of the controller's state, so a connection that drops right after
     * this check is reported through the NotConnected subscription instead.
     */
    private fun isConnected(): Boolean = deviceConnection.state == ElvoRixState.Connected

    /**
     * Accepts only a JSON object with at least one key. For example, "{}" gives false, and "[1]"
     * or plain text throws JSONException, which is logged and also gives false.
     */
    private fun isValidJsonResponse(response: String): Boolean {
        return try {
            val jsonObject = JSONObject(response)
            val keys: Iterator<*> = jsonObject.keys()
            keys.hasNext()
        } catch (ex: JSONException) {
            Logger2.logInfo("Invalid JSON response $response passed in ${ex.message}")
            false
        }
    }

    /**
     * The order of checks matters: missing scan permission sends the user to model selection
     * before Bluetooth state is looked at. Bluetooth being off reuses the onBluetoothOff
     * navigation. If both requirements pass while the device is still not connected, pairing is
     * reported as failed.
     */
    private suspend fun checkRequirements() {
        when {
            !bluetoothValidator.hasScanPermissions() -> {
                sendNavigationEvent(
                        WifiSetupAction.NavigateAction(
                                SelectCameraModelFragment::class.java.canonicalName
                        )
                )
            }
            !bluetoothValidator.isBluetoothEnabled() -> {
                onBluetoothOff()
            }
            else -> {
                emitPairingFailedState()
            }
        }
    }

    private suspend fun emitScannedNetworks(scannedWifiNetworks: List<WifiNetworkListItem>) {
        emitUiEvent(WifiScanState.ScanResultsState(scannedWifiNetworks))
    }

    /**
     * The result from the scan request is parsed and emitted to the ui layer
     * @param scannedWifiNetworksResult A string containing WiFi information from the scan request
     */
    private suspend fun handleScanResult(scannedWifiNetworksResult: String) {
        // Malformed or empty-object payloads are shown as an empty list rather than as an error
        // state.
        if (!isValidJsonResponse(scannedWifiNetworksResult)) {
            emitScannedNetworks(emptyList())
            return
        }
        // Accessing scanResultParser here builds it on first use, and a null parser or a null
        // parse result both become an empty list.
        val networks = scanResultParser?.parseWifiNetworks(scannedWifiNetworksResult)
                ?: emptyList()
        emitScannedNetworks(networks)
    }

    private fun createScanResultParser(): WifiNetworkListSource? {
        return dependencyProvider.provideWifiSecurityProperties(
                manufacturer,
                securityPropertiesMaps
        )
    }

    private fun subscribeToDeviceConnectionEvents(coroutineScope: CoroutineScope) {
        // Each NotConnected emission, including repeated ones, produces another pairing-failed
        // navigation event.
        deviceConnection.states.filterIsInstance<ElvoRixState.NotConnected>()
                .onEach {
                    emitPairingFailedState()
                }
                .launchIn(coroutineScope)
    }

    private fun subscribeToElvoRixEvent(coroutineScope: CoroutineScope) {
        deviceConnection.events
                .onEach {
                    handleDeviceEvent(it)
                }
                .launchIn(coroutineScope)
    }

    private fun createDeviceConnection(): CameraWifiController {
        return dependencyProvider.provideDeviceInfoSource(alarmApplication.context)
    }

    private fun createBluetoothController(): BluetoothListenerRegistry {
        return dependencyProvider.provideDeviceCapabilities()
    }

    private fun toVideoDevicePayload(wifiNetwork: WifiNetworkListItem): VideoDeviceLanveVia {
        // A network without an encryption value sends an empty encryption type. The
        // isPasswordEncrypted flag is set to the negation of hasEncryption().
        val payloadEncryptionType = wifiNetwork.encryption?.payloadValue ?: ""
        val payloadIsPasswordEncrypted = !wifiNetwork.hasEncryption()
        // Both known brands get the same field values and differ only in payload class. Any other
        // manufacturer is logged and falls back to the Fusion payload.
        return when (manufacturer) {
            DeviceBrand.CHICONY -> VideoDeviceLanveVia.ChiconyDevicesLanveVia(
                    ssid = wifiNetwork.wifiName,
                    password = wifiNetwork.password,
                    encryptionType = payloadEncryptionType,
                    isPasswordEncrypted = payloadIsPasswordEncrypted
            )
            DeviceBrand.FUSION -> VideoDeviceLanveVia.FusionDevicesLanveVia(
                    ssid = wifiNetwork.wifiName,
                    password = wifiNetwork.password,
                    encryptionType = payloadEncryptionType,
                    isPasswordEncrypted = payloadIsPasswordEncrypted
            )
            else -> {
                Logger2.logError(
                        "A video device with unknown manufacturer Id is being installed." +
                                " Defaulting to Fusion device"
                )
                VideoDeviceLanveVia.FusionDevicesLanveVia(
                        ssid = wifiNetwork.wifiName,
                        password = wifiNetwork.password,
                        encryptionType = payloadEncryptionType,
                        isPasswordEncrypted = payloadIsPasswordEncrypted
                )
            }
        }
    }

    /**
     * Emit to ui layer which should listen for events in an appropriate lifecycle state.
     */
    private suspend fun emitUiEvent(event: WifiScanState) {
        // Suspends the caller while collectors receive the event, so a slow collector delays
        // handling of the next controller event.
        uiEvents.emit(event)
    }

    /**
     * Emit to navigation flow which can be listened for in an appropriate lifecycle state.
     */
    private suspend fun sendNavigationEvent(event: WifiSetupAction) {
        navigationEvents.emit(event)
    }

    /**
     * Implemented from [BluetoothStateListener]. It is used to notify
     * observers when a connected device's bluetooth capability is turned off
     */
    override fun onBluetoothOff() {
        // The listener callback is not suspending, so navigation runs in a new coroutine. When
        // checkRequirements calls this, it returns before the navigation event is emitted.
        coroutineScope.launch {
                    val extras = Bundle().apply {
                        putParcelable(
                                "NEXT_UI_STATE_FROM_EXTRA_INFORMATION",
                                BleRequirementActionUiState.BluetoothNotEnabled
                        )
                    }
                    sendNavigationEvent(
                            WifiSetupAction.NavigateAction(
                                    BleDeviceConnectionSetupFragment::class.java.canonicalName,
                                    extras
                            )
                    )
                }
    }

    /**
     * Implemented from [BluetoothStateListener]. It is used to notify
     * observers when a connected device's bluetooth capability is turned on
     */
    override fun onBluetoothOn() = Unit

    /**
     * Encapsulates the logic necessary to verify successful pairing of device. The result of this
     * operation will be dispatched by [handleDeviceEvent] or [subscribeToDeviceConnectionEvents].
     * If the device is not connected, the [checkRequirements] operation is invoked.
     */
    override suspend fun startProvisioning() {
        // When connected, only ScanStartState is emitted here; the actual scan begins when
        // setSecurityPropertiesMaps calls the controller.
        when {
            isConnected() -> {
                emitUiEvent(WifiScanState.ScanStartState)
            }
            else -> checkRequirements()
        }
    }

    /**
     * The flag is always true, and the destination is always the BLE device connection setup
     * fragment.
     */
    override val initialNavigation: Pair<Boolean, String>
        get() = true to BleDeviceConnectionSetupFragment::class.java.canonicalName

    override fun onWifiNetworkSelected(wifiNetwork: WifiNetworkListItem) {
        val payload = toVideoDevicePayload(wifiNetwork)
        // The outcome returns asynchronously on the controller's events flow as
        // WifiConnectSucceeded or WifiConnectFailed, which handleDeviceEvent maps to idle or
        // error.
        deviceConnection.connectCameraToWifi(payload)
    }

    override fun disconnectDevice() {
        deviceConnection.disconnect()
    }

    /**
     * Registers this manager for Bluetooth state changes
     */
    override fun startScanning() {
        // Once registered, turning Bluetooth off triggers onBluetoothOff navigation until
        // stopScanning removes this listener.
        bluetoothController.addListener(this, alarmApplication.context)
    }

    override fun stopScanning() {
        bluetoothController.removeListener(this, alarmApplication.context)
    }

    override fun setSecurityPropertiesMaps(wifiSecurityPropertiesMaps: WifiSecurityProperties) {
        // The value is stored before the scan starts, so the parser built for the first scan
        // result sees it.
        securityPropertiesMaps = wifiSecurityPropertiesMaps
        deviceConnection.startScanningWifiNetworksFromCamera()
    }
}
