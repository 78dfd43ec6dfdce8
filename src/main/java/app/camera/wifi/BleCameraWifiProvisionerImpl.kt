package app.camera.wifi

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.le.ScanResult
import android.content.Context
import ble.video.pairing.VideoAuthResult as AuthEvent
import ble.video.pairing.VideoAuthManager
import app.bluetooth.Result2 as BleResult
import app.bluetooth.BluetoothAdapterProvider
import app.bluetooth.SystemBluetoothAdapterProvider
import bluetooth.BluetoothStateSource
import app.documentstorage.DocumentStorageComponent as BleCentralManager
import app.ble.parse.ParsedDataDispatcher as CharacteristicEvents
import app.ble.parse.DecryptingParser
import app.ble.parse.StringParser
import app.ble.parse.UnsignedByteParser
import com.lorvirio.alarmmobile.bluetooth.lowenergy.central.feature.video.CameraScanResult
import com.lorvirio.alarmmobile.bluetooth.lowenergy.central.feature.video.characteristic.model.BleVideoDeviceToken
import com.lorvirio.alarmmobile.bluetooth.lowenergy.central.feature.video.characteristic.model.FirmwareParams
import com.lorvirio.alarmmobile.bluetooth.lowenergy.central.feature.video.characteristic.model.MobileParams
import com.lorvirio.alarmmobile.bluetooth.lowenergy.central.feature.video.model.VideoDeviceLanveVia
import firmware.compat.FirmwareConstraints
import firmware.compat.FirmwareVersions
import firmware.compat.findConstraints
import app.bluetooth5.ConnectionEvent
import app.bluetooth5.GattStateFlows
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.logging.Logger2 as BleLogger
import app.devicesettings.codec.SettingEventProtoDecoder
import app.devicesettings.codec.SettingListProtoDecoder
import app.devicesettings.codec.SettingProtoDecoder
import app.network.status.ResponseCode
import app.network.status.ServiceError
import app.network.status.TaskState
import app.network.status.TaskStatus
import app.network.status.isConnected
import app.camera.ble.ScanEvent
import app.camera.ble.CameraScanner as CameraAccumulatedScanConfig
import app.camera.ble.ScanResultSource
import securechannel.ChannelEvent
import securechannel.SecureChannel
import uuid.VersioningUuids
import uuid.WifiConnectUuids
import uuid.WifiScanUuids
import app.ble.auth.BleAuthCapability

/**
 * BLE wrapper that manages connections to a camera device.
 * This class handles the process of linking the camera with Wifi
 */
internal class BleCameraWifiProvisionerImpl private constructor(
    private val coroutineScope: CoroutineScope,
    private val bleCentralManager: BleCentralManager,
    private val bluetoothAdapter: BluetoothAdapter,
    private val dependencyProvider: CameraModuleFactory,
) : CameraWifiController, ScanResultSource, GattStateFlows, BluetoothStateSource {
    override val states = MutableStateFlow<ElvoRixState>(ElvoRixState.NotConnected)

    /**
     * Both flows are created without replay or buffer. An emit with no collector is dropped, and
     * with collectors it suspends until each one has received the value.
     */
    override val events = MutableSharedFlow<ProvisionEvent>()
    override val statusMessages = MutableSharedFlow<String>()

    /* Timers and timeout related jobs */
    private var scanTimerJob: Job? = null
    private var connectWifiTimerJob: Job? = null
    private var bleConnectTimerJob: Job? = null
    private var authFlowJob: Job? = null
    /* Standard Camera callbacks */
    private val characteristicEvents = mutableListOf<CameraWifiEventListener>()
    /**
     * The listeners are keyed by characteristic UUID, and putAll replaces handlers for UUIDs
     * already present. registerHandlers always passes the whole map, including the firmware and
     * token handlers.
     */
    private val eventListeners = mutableMapOf<UUID, CharacteristicEvents<*>>()

    /* Connection events this provisioner reacts to */
    private var handledConnectionEvents = listOf(
        ConnectionEvent.Connecting,
        ConnectionEvent.ServicesDiscovered,
        ConnectionEvent.Disconnected,
    )

    /* Firmware info of the selected camera, pending until its firmware params are read */
    private var pendingFirmwareInfo: FirmwareConstraints? = null
    private var currentState: ElvoRixState = ElvoRixState.NotConnected
    override val state: ElvoRixState get() = currentState

    /**
     * Values are the MAC addresses later passed to getRemoteDevice.
     */
    private val accumulatedScanMap = HashMap<CameraScanResult, String>()

    /* Selected camera during the connection flow */
    private var selectedCamera: CameraScanResult? = null
    /* Tells whether the connected camera supports the authentication flow */
    private var authFlowInfo: BleAuthCapability? = null
    /* Secure channel established by the authentication flow */
    private var secureChannel: SecureChannel? = null

    /* Reading scan results */
    private var scanResultBuffer = sharedScanResultBuffer

    /* Utilities */
    private val jsonParser by lazy { dependencyProvider.createJsonParser() }
    /**
     * Creating this also creates jsonParser, because the manager is built with it.
     */
    private val authManager: VideoAuthManager by lazy {
        dependencyProvider.createProtocolHandler(bleCentralManager, jsonParser)
    }

    /**
     * Resets all running timers to initial state.
     * This method should be called when disconnecting or
     * starting a new requests to connect to the device
     */
    private fun cancelTimers() {
        cancelScanWifiTimer()
        cancelBleTimer()
        cancelConnectWifiTimer()
    }

    override fun disconnect() {
        // Local state is reset before the link is dropped. A Disconnected event that follows runs
        // resetConnection again, which only repeats the same clearing.
        resetConnection()
        bleCentralManager.disconnect()
    }

    /**
     * Resets the connection state for the current device.
     *
     * This method is responsible for:
     * - Setting the connection state back to `NotConnected`.
     * - Cancelling the authentication flow job.
     * - Resetting all active timers.
     * - Clearing the pending firmware info.
     * - Clearing the authentication flow information and the secure channel.
     * - Clearing the selected camera reference.
     *
     * This is typically called during error handling, disconnection logic,
     * or before attempting a new connection.
     */
    private fun resetConnection() {
        // Setting NotConnected first notifies listeners through onDisconnected before the jobs and
        // per-camera data are cleared.
        setState(ElvoRixState.NotConnected)
        cancelAuthFlowJob()
        cancelTimers()
        clearPendingFirmwareInfo()
        authFlowInfo = null
        secureChannel = null
        selectedCamera = null
    }

    override fun connectCameraToWifi(lanveVia: VideoDeviceLanveVia, timeoutDuration: Long) {
        // authFlowInfo is set only by the second firmware params read. Before that, and after any
        // reset, a request to connect to wifi disconnects instead.
        val authInfo = authFlowInfo
        if (authInfo == null) {
            BleLogger.debug(
                "Unable to parse the json response received from the video device " +
                        "disconnecting ...",
            )
            disconnect()
            return
        }

        /* Create and setup a wifi payload generator */
        val lanveViaGenerator = dependencyProvider.createScanStrategy(authInfo, bleCentralManager)

        // The payload generation suspends, so the write and the timer start inside this coroutine
        // and not synchronously.
        coroutineScope.launch {
            val parsedPayload = lanveViaGenerator.generateLanveVia(lanveVia)

            /* Write payload to the request characteristic */
            writeLanveVia(payload = parsedPayload, timeoutDuration = timeoutDuration)
        }
    }

    override fun setBlePassword(blePassword: String) {
        // An unresolved capability counts as unsupported.
        val authSupported = authFlowInfo?.isSupported() ?: false
        if (authSupported.not()) {
            BleLogger.debug(
                "Attempting to start the authentication flow when it's not supported. " +
                        "Terminating connection....",
            )
            disconnect()
            return
        }

        val cameraMAC = selectedCamera?.cameraMac ?: run {
            BleLogger.debug(
                "Unable to parse the json response received from the video device " +
                        "disconnecting ...",
            )
            disconnect()
            return
        }

        authManager.startAuthentication(blePassword, cameraMAC)
    }

    private fun writeLanveVia(payload: String, timeoutDuration: Long) {
        /* Subscribe to the wifi connect status characteristic */
        bleCentralManager.performGattCharacteristicOperation(
            serviceUUID = WifiConnectUuids.service,
            characteristicUUID = WifiConnectUuids.status,
        ) {
            // Subscribing before the request is written keeps the camera's FINISHED status
            // notification from arriving before anyone listens for it.
            onOperationFailed()
        }

        writeEncryptedOrPlain(
            serviceUUID = WifiConnectUuids.service,
            characteristicUUID = WifiConnectUuids.request,
            valueToWrite = payload.toByteArray(),
        )

        startConnectWifiTimer(timeoutDuration)
    }

    /**
     * Called when the scan wifi networks timer expires.
     * Unsubscribes from the scan status characteristic and emits the timeout event
     */
    private suspend fun onScanWifiTimeout() {
        BleLogger.debug("Scan wifi networks timeout reached, unsubscribing from the status characteristic")
        bleCentralManager.performGattCharacteristicOperation(
            serviceUUID = WifiScanUuids.service,
            characteristicUUID = WifiScanUuids.status,
        ) { onOperationComplete() }
        emitScanNetworkTimeoutEvent()
    }

    /**
     * Called when the connect to wifi timer expires.
     * Unsubscribes from the wifi connect status characteristic and emits the timeout events
     */
    private suspend fun onConnectWifiTimeout() {
        BleLogger.debug("Connect to wifi network timeout reached, unsubscribing from the status characteristic")
        bleCentralManager.performGattCharacteristicOperation(
            serviceUUID = WifiConnectUuids.service,
            characteristicUUID = WifiConnectUuids.status,
        ) { onOperationComplete() }
        emitConnectToWifiNetworkTimeoutEvents()
    }

    override fun startScanningWifiNetworksFromCamera(timeoutDuration: Long) {
        /* Subscribe to the scan status characteristic */
        bleCentralManager.performGattCharacteristicOperation(
            serviceUUID = WifiScanUuids.service,
            characteristicUUID = WifiScanUuids.status,
        ) { onOperationFailed() }

        /* Send the start scan command to firmware, signaling we're ready to perform the scan */
        writeEncryptedOrPlain(
            serviceUUID = WifiScanUuids.service,
            characteristicUUID = WifiScanUuids.request,
            valueToWrite = WifiScanUuids.startScanCommand,
        )
        startScanTimer(timeoutDuration)
    }

    override fun applyScanConfig(cameraAccumulatedScanConfig: CameraAccumulatedScanConfig) {
        startScan(cameraAccumulatedScanConfig)
    }

    override fun cancelScan() {
        bleCentralManager.stopScan()
    }

    /**
     * Connects the to the selected camera MAC address
     */
    override fun onCameraFound(cameraScanResult: CameraScanResult) {
        // The lookup needs a key equal to one that addScanResult stored, so a result from the
        // latest reported camera list. startScan and non-batch scan events empty the map, and
        // older results then miss and reset the connection.
        val camera = accumulatedScanMap[cameraScanResult]
        camera?.let {
            // selectedCamera must be set before preparePendingFirmwareInfo, which reads it to
            // build the pending firmware info.
            selectedCamera = cameraScanResult

            preparePendingFirmwareInfo()

            val remoteDevice: BluetoothDevice = bluetoothAdapter.getRemoteDevice(camera)
            bleCentralManager.connect(remoteDevice, false)
            startBleDeviceConnectionTimer()
        } ?: run {
            BleLogger.warn(
                "Camera does not exist in the accumulatedCameraScanMap," +
                        " please use a valid MAC",
            )
            resetConnection()
        }
    }

    /**
     * Creates the pending firmware info for the selected camera
     */
    private fun preparePendingFirmwareInfo() {
        clearPendingFirmwareInfo()
        val camera = selectedCamera
        if (camera == null) {
            BleLogger.debug(
                "Unable to parse the json response received from the video device " +
                        "disconnecting ...",
            )
            disconnect()
            return
        }
        // A non-null pending info is what makes the first firmware params read only fill the cache
        // instead of starting the connection flow.
        pendingFirmwareInfo = findConstraints(camera.cameraName)
    }

    private fun clearPendingFirmwareInfo() {
        pendingFirmwareInfo = null
        // Clearing the pending info also resets the shared FirmwareVersions to its default. A reset
        // or a new camera selection therefore drops the version cached for the previous camera.
        FirmwareVersions.resetVersion()
    }

    /**
     * Reads the ble video device token
     */
    private fun readBleVideoToken() {
        BleLogger.debug("Reading the ble video device token")
        bleCentralManager.performGattCharacteristicOperation(
            serviceUUID = VersioningUuids.service,
            characteristicUUID = VersioningUuids.bleToken,
        ) { onOperationStarted() }
    }

    private fun startScan(scanConfig: CameraAccumulatedScanConfig) {
        // Clearing before the new scan keeps cameras from an earlier scan from being selected.
        accumulatedScanMap.clear()
        bleCentralManager.startScan(
            scanConfig.scanFilters,
            scanConfig.scanSettings,
            scanConfig.scanCallback,
        )
    }

    /**
     * Starts a scan wifi networks timer
     */
    private fun startScanTimer(timeoutDuration: Long) {
        BleLogger.debug("Starting scan wifi networks timer")
        scanTimerJob = coroutineScope.launch {
            delay(timeoutDuration)
            onScanWifiTimeout()
        }
    }

    /**
     * Emits a scan wifi networks timeout event
     */
    private suspend fun emitScanNetworkTimeoutEvent() {
        events.emit(ProvisionEvent.ScanCancelled)
        characteristicEvents.forEach { characteristicEvent ->
            characteristicEvent.onScanWifiTimeout()
        }
    }

    /**
     * Updates the connection state and notifies observers.
     * @param state the new [ElvoRixState]
     */
    private fun setState(state: ElvoRixState) {
        // Only the Connected state stops the 30 second BLE timer. Connecting, versioning and the
        // authentication flow therefore all have to finish within that one window, or
        // onBleConnectTimeout disconnects.
        if (state == ElvoRixState.Connected) {
            cancelBleTimer()
        }
        currentState = state
        // Listeners are notified before the states flow is updated. currentState already holds the
        // new value while they run.
        when (currentState) {
            ElvoRixState.AuthenticatingDevice -> characteristicEvents.forEach { characteristicEvent ->
                characteristicEvent.onAuthenticating()
            }

            ElvoRixState.Connected -> characteristicEvents.forEach { characteristicEvent ->
                characteristicEvent.onConnected()
            }

            ElvoRixState.ConnectingToCamera -> characteristicEvents.forEach { characteristicEvent ->
                characteristicEvent.onConnecting()
            }

            ElvoRixState.NotConnected -> characteristicEvents.forEach { characteristicEvent ->
                characteristicEvent.onDisconnected()
            }
        }
        states.value = state
    }

    private fun writeEncryptedValue(
        serviceUUID: UUID,
        characteristicUUID: UUID,
        valueToWrite: ByteArray,
    ) {
        val channel = secureChannel
        // Encrypted writes need the channel from the authentication flow. Without it the
        // connection is dropped.
        if (channel == null) {
            BleLogger.debug(
                "Unable to parse the json response received from the video device " +
                        "disconnecting ...",
            )
            disconnect()
            return
        }

        when (val result = channel.encrypt(valueToWrite)) {
            is BleResult.Success -> writeCharacteristic(
                serviceUUID = serviceUUID,
                characteristicUUID = characteristicUUID,
                valueToWrite = result.data,
            )

            is BleResult.Error -> {
                BleLogger.debug(
                    "Error encrypting the message for the following serviceId: $serviceUUID " +
                            "and characteristicID $characteristicUUID",
                )
                disconnect()
            }
        }
    }

    /**
     * Writes the value encrypted when the camera supports the authentication flow,
     * otherwise writes it as is
     */
    private fun writeEncryptedOrPlain(
        serviceUUID: UUID,
        characteristicUUID: UUID,
        valueToWrite: ByteArray,
    ) {
        val authInfo = authFlowInfo
        // With no resolved capability, neither an encrypted nor a plain write is chosen, and the
        // connection is dropped.
        if (authInfo == null) {
            BleLogger.debug(
                "Unable to parse the json response received from the video device " +
                        "disconnecting ...",
            )
            disconnect()
            return
        }

        if (authInfo.isSupported()) {
            writeEncryptedValue(serviceUUID, characteristicUUID, valueToWrite)
            return
        }
        writeCharacteristic(serviceUUID, characteristicUUID, valueToWrite)
    }

    /**
     * Sends the mobile params to the camera, unless firmware info is still pending,
     * then requests a read on the firmware params.
     */
    private fun sendMobileParams() {
        // First pass after services are discovered: the pending firmware info is still set, so the
        // mobile params are held back and only a firmware params read is requested.
        // handleFirmwareParams clears the pending info and calls back here, and that second pass
        // writes the mobile params.
        if (pendingFirmwareInfo != null) {
            requestFirmwareParamsRead()
            return
        }

        val jsonPayload = jsonParser.toJson(authManager.mobileParams, MobileParams::class.java)
        if (jsonPayload == null) {
            BleLogger.debug("Unable to parse the json response received from the video device disconnecting ...")
            disconnect()
            return
        }
        writeCharacteristic(
            serviceUUID = VersioningUuids.service,
            characteristicUUID = VersioningUuids.mobileParams,
            valueToWrite = jsonPayload.toByteArray(),
        )
        // The firmware params are requested only after the mobile params write has been queued.
        requestFirmwareParamsRead()
    }

    /**
     * Requests a read on the firmware params characteristic
     */
    private fun requestFirmwareParamsRead() {
        bleCentralManager.performGattCharacteristicOperation(
            serviceUUID = VersioningUuids.service,
            characteristicUUID = VersioningUuids.firmwareParams,
        ) {
            onOperationStarted()
        }
    }

    /**
     * Starts an connect to wifi timer
     */
    private fun startConnectWifiTimer(connectWifiNetworkTimeout: Long) {
        BleLogger.debug("Starting connect to wifi network timer")
        connectWifiTimerJob = coroutineScope.launch {
            delay(connectWifiNetworkTimeout)
            onConnectWifiTimeout()
        }
    }

    /**
     * Emits connect to wifi timeout events
     */
    private suspend fun emitConnectToWifiNetworkTimeoutEvents() {
        events.emit(ProvisionEvent.ConnectError(ServiceError.CONNECTION_TIMED_OUT))
        characteristicEvents.forEach { characteristicEvent ->
            characteristicEvent.onConnectToWifiTimeout()
        }
    }

    private fun startBleDeviceConnectionTimer() {
        BleLogger.debug("Starting ble device connection timer")
        cancelBleTimer()
        bleConnectTimerJob = coroutineScope.launch {
            /* The camera has 30 seconds to connect */
            delay(30_000L)
            onBleConnectTimeout()
        }
    }

    private fun onBleConnectTimeout() {
        BleLogger.debug("Ble device connection timeout reached, terminating connection")
        disconnect()
    }

    private fun cancelBleTimer() {
        BleLogger.debug("Canceling ble device connection timer")
        bleConnectTimerJob?.cancel()
        bleConnectTimerJob = null
    }

    private fun cancelAuthFlowJob() {
        authFlowJob?.cancel()
        authFlowJob = null
    }

    /**
     * Cancels any running connect to wifi timer
     */
    private fun cancelConnectWifiTimer() {
        BleLogger.debug("Canceling connect to wifi network timer")
        connectWifiTimerJob?.cancel()
        connectWifiTimerJob = null
    }

    /**
     * Cancels any running scan wifi timer
     */
    private fun cancelScanWifiTimer() {
        BleLogger.debug("Canceling scan wifi networks timer")
        scanTimerJob?.cancel()
        scanTimerJob = null
    }

    override fun results(): Flow<ScanEvent> {
        return bleCentralManager.results()
    }

    override val stateFlow get() = bleCentralManager.stateFlow

    override val connectionStateFlow get() = bleCentralManager.connectionStateFlow

    override fun observeStates() = bleCentralManager.observeStates()

    private fun handleAuthEvents(event: AuthEvent) {
        val channel = when (event) {
            // The return exits handleAuthEvents, so nothing below runs after a failed
            // authentication.
            AuthEvent.Failure -> {
                disconnect()
                return
            }

            is AuthEvent.Success -> event.secureChannel
        }

        secureChannel = channel
        // The channel's events are collected for the rest of the connection, and a FAILURE at any
        // point disconnects. resetConnection cancels this job.
        authFlowJob = channel?.events?.onEach { authFlowResult ->
            when (authFlowResult) {
                ChannelEvent.FAILURE -> disconnect()
            }
        }?.launchIn(coroutineScope)

        BleLogger.debug("Connected to the camera after following the authentication flow")
        registerCharacteristicHandlers()
        setState(ElvoRixState.Connected)
    }

    private fun handleBleToken(token: String) {
        val deviceToken = jsonParser.fromJson(token, BleVideoDeviceToken::class.java)

        if (deviceToken == null) {
            BleLogger.debug(
                "Unable to parse the json response received from the video device " +
                        "disconnecting ...",
            )
            disconnect()
            return
        }

        val videoUUID = deviceToken.bleDeviceToken
        coroutineScope.launch {
            characteristicEvents.forEach { characteristicEvent ->
                characteristicEvent.onBleToken(videoUUID)
            }
            statusMessages.emit(videoUUID)
        }
    }

    private fun handleFirmwareParams(params: String) {
        val firmwareParams = jsonParser.fromJson(params, FirmwareParams::class.java)
        if (firmwareParams == null) {
            BleLogger.debug(
                "Unable to parse the json response received from the video device " +
                        "disconnecting ...",
            )
            disconnect()
            return
        }

        // The firmware params are read twice per connection. On the first read a pending firmware
        // info exists, set in onCameraFound, so the version is only cached with the device id and
        // model. Clearing the pending info makes the next sendMobileParams write the mobile params
        // and request a second read, which falls through to setFirmwareVersion below.
        if (pendingFirmwareInfo != null) {
            FirmwareVersions.updateVersion(
                firmwareParams.gattVersion,
                pendingFirmwareInfo?.faultyFirmwareVersion,
                pendingFirmwareInfo?.fallbackModuleVersion,
            )
            pendingFirmwareInfo = null
            sendMobileParams()
            return
        }

        setFirmwareVersion(firmwareParams.gattVersion)
        // Second firmware params read: resolve the auth capability, then continue with or without
        // authentication.
        startConnectionFlow(firmwareParams)
    }

    /**
     * Resolves the authentication support of the camera from its firmware version.
     *
     * @param firmwareVersion The firmware version reported by the camera.
     */
    private fun setFirmwareVersion(firmwareVersion: String) {
        // The capability is resolved from the cached versions together with the reported one. This
        // relies on handleFirmwareParams having updated FirmwareVersions during the first
        // read.
        authFlowInfo = dependencyProvider.createVersioningHelper(FirmwareVersions.currentVersion.orEmpty(), firmwareVersion)
    }

    /**
     * Continues the connection with or without the authentication flow,
     * depending on what the camera supports
     */
    private fun startConnectionFlow(firmwareParams: FirmwareParams) {
        val authInfo = authFlowInfo
        if (authInfo == null) {
            BleLogger.debug("Versioning params were not exchanged successfully disconnecting from the camera")
            disconnect()
            return
        }

        // Without authentication, the handlers parse raw values and the state goes straight to
        // Connected.
        if (!authInfo.isSupported()) {
            BleLogger.debug("Connected to the camera without following the authentication flow")
            registerPlainCharacteristicHandlers()
            setState(ElvoRixState.Connected)
            return
        }

        BleLogger.debug("Connected to the video device and initializing the authentication flow")
        // The token handler is registered before the token read below is issued, so the read's
        // value reaches handleBleToken.
        registerTokenHandler()
        setState(ElvoRixState.AuthenticatingDevice)
        // Authentication starts with the firmware params, and the token read follows it. The token
        // arrives through the handler registered above.
        authManager.setFirmwareParams(firmwareParams)
        readBleVideoToken()
    }

    private fun handleConnectionEvent(event: ConnectionEvent) {
        when (event) {
            ConnectionEvent.ServicesDiscovered -> {
                BleLogger.debug("Adding characteristic handlers")
                // The firmware params handler must be registered before sendMobileParams triggers
                // the firmware params read.
                registerFirmwareHandler()
                sendMobileParams()
            }

            // These events reset local state only. No disconnect is requested from the central
            // manager here.
            ConnectionEvent.Disconnected, is ConnectionEvent.Error -> resetConnection()
            ConnectionEvent.Connecting -> setState(ElvoRixState.ConnectingToCamera)
            else -> Unit
        }
    }

    /**
     * The chunk count is read as an unsigned byte, so it is 0 to 255. A non-zero count reads
     * another scan result chunk, and handleScanResult reads the count again. The loop ends when
     * the count reaches 0 and the buffer is delivered.
     */
    private fun handleScanChunkCount(scanChunkCount: Int) {
        BleLogger.debug("Got scan chunk count $scanChunkCount")
        if (scanChunkCount == 0) {
            handleScanResultsFinished()
        } else {
            bleCentralManager.performGattCharacteristicOperation(
                serviceUUID = WifiScanUuids.service,
                characteristicUUID = WifiScanUuids.scanResult,
            ) { onOperationStarted() }
        }
    }

    private fun handleScanEvent(result: ScanEvent) {
        if (result is ScanEvent.BatchResults) {
            result.resultList.forEach { scanResult ->
                addScanResult(scanResult)
            }

            coroutineScope.launch {
                // The keys are copied when this coroutine runs, so later changes to the map do not
                // alter the list handed to listeners.
                val accumulatedCameras = accumulatedScanMap.keys.toSet().toList()
                characteristicEvents.forEach { characteristicEvent ->
                    characteristicEvent.onCamerasFound(accumulatedCameras)
                }
                events.emit(ProvisionEvent.CameraScanResults(accumulatedCameras))
            }
        } else {
            // Any scan event other than a batch empties the accumulated cameras, so earlier
            // results can no longer be selected.
            accumulatedScanMap.clear()
        }
    }

    private fun handleScanResult(scanResult: String) {
        BleLogger.debug("Got scan results from camera, buffering result...")
        scanResultBuffer.append(scanResult)
        /* Read the remaining chunk count */
        bleCentralManager.performGattCharacteristicOperation(
            serviceUUID = WifiScanUuids.service,
            characteristicUUID = WifiScanUuids.chunkCount,
        ) { onOperationStarted() }
    }

    /**
     * Handler called after the scan results contained in the scan buffer have been fully read
     */
    private fun handleScanResultsFinished() {
        coroutineScope.launch {
            /* Notify observers then clear the buffer */
            characteristicEvents.forEach { characteristicEvent ->
                val scanResults = scanResultBuffer.toString()
                characteristicEvent.onScanResults(scanResults)
            }
            // The buffer is converted again here and holds the same text the listeners received.
            // It is cleared only after this emit returns.
            events.emit(ProvisionEvent.ScanResult(scanResultBuffer.toString()))
            scanResultBuffer.clear()
        }
    }

    /**
     * Handler for Scan status characteristic change events
     */
    private fun handleScanStatusChanged(scanStatus: TaskState?) {
        BleLogger.debug("Got scan status characteristic update, status: $scanStatus")
        if (scanStatus == TaskState.FINISHED) {
            // FINISHED stops the timeout, ends status notifications and starts the chunk count and
            // scan result read loop.
            cancelScanWifiTimer()
            /* Unsubscribe from status characteristic notifications */
            bleCentralManager.performGattCharacteristicOperation(
                serviceUUID = WifiScanUuids.service,
                characteristicUUID = WifiScanUuids.status,
            ) { onOperationComplete() }

            /* Read the chunk count characteristic */
            bleCentralManager.performGattCharacteristicOperation(
                serviceUUID = WifiScanUuids.service,
                characteristicUUID = WifiScanUuids.chunkCount,
            ) { onOperationStarted() }
        }
    }

    /**
     * Handler for Connect to wifi result change events
     */
    private fun handleWifiConnectResult(connectResult: ResponseCode?) {
        BleLogger.debug("Got wifi connect result characteristic read, result: $connectResult")
        coroutineScope.launch {
            characteristicEvents.forEach { characteristicEvent ->
                characteristicEvent.onWifiConnectResult(connectResult)
            }
            events.emit(if (connectResult?.isConnected() == true) ProvisionEvent.WifiConnectSucceeded else ProvisionEvent.WifiConnectFailed)
        }
    }

    /**
     * Handler for Connect to wifi status change events
     */
    private fun handleWifiConnectStatusChanged(connectStatus: TaskStatus?) {
        BleLogger.debug("Got wifi connect status characteristic update, newValue: $connectStatus")

        // FINISHED stops the timeout. The outcome then arrives through the result read, which is
        // handled by handleWifiConnectResult.
        if (connectStatus == TaskStatus.FINISHED) {
            cancelConnectWifiTimer()

            /* Unsubscribe from the wifi connect status characteristic */
            bleCentralManager.performGattCharacteristicOperation(
                serviceUUID = WifiConnectUuids.service,
                characteristicUUID = WifiConnectUuids.status,
            ) { onOperationComplete() }

            /* Request a read on the wifi connect result */
            bleCentralManager.performGattCharacteristicOperation(
                serviceUUID = WifiConnectUuids.service,
                characteristicUUID = WifiConnectUuids.result,
            ) { onOperationStarted() }
        }
    }

    /**
     * Registers the event listeners for the GATT characteristic updates of an authenticated camera.
     * Each value is decrypted through the secure channel before being parsed.
     *
     * The method checks if a secure channel is available; if not, it terminates the
     * connection and returns. Otherwise, it registers handlers for the following:
     *
     * - Wi-Fi connect status updates.
     * - Wi-Fi connect results.
     * - Wi-Fi scan status updates.
     * - Wi-Fi scan results.
     * - Chunk count updates for scan results.
     */
    private fun registerCharacteristicHandlers() {
        val channel = secureChannel
        if (channel == null) {
            BleLogger.debug(
                "Unable to parse the json response received from the video device " +
                        "disconnecting ...",
            )
            disconnect()
            return
        }

        eventListeners.putAll(
            mapOf(
                WifiConnectUuids.status to CharacteristicEvents(
                    DecryptingParser(channel, SettingEventProtoDecoder()),
                    ::handleWifiConnectStatusChanged,
                ),
                WifiConnectUuids.result to CharacteristicEvents(
                    DecryptingParser(channel, SettingProtoDecoder()),
                    ::handleWifiConnectResult,
                ),
                WifiScanUuids.status to CharacteristicEvents(
                    DecryptingParser(channel, SettingListProtoDecoder()),
                    ::handleScanStatusChanged,
                ),
                WifiScanUuids.scanResult to CharacteristicEvents(
                    DecryptingParser(channel, StringParser()),
                    ::handleScanResult,
                ),
                WifiScanUuids.chunkCount to CharacteristicEvents(
                    DecryptingParser(channel, UnsignedByteParser()),
                    ::handleScanChunkCount,
                ),
            ),
        )
        registerHandlers()
    }

    /**
     * Registers the current event listeners with the specific BLE camera instance
     */
    private fun registerHandlers() {
        // The whole accumulated map is handed over on every call, not just the entries added by
        // the caller.
        bleCentralManager.registerNotificationHandlers(eventListeners)
    }

    /**
     * Registers the same handlers as [registerCharacteristicHandlers] for a camera
     * that does not use the authentication flow, so values are parsed without decryption.
     */
    private fun registerPlainCharacteristicHandlers() {
        eventListeners.putAll(
            mapOf(
                WifiConnectUuids.status to CharacteristicEvents(
                    SettingEventProtoDecoder(),
                    ::handleWifiConnectStatusChanged,
                ),
                WifiConnectUuids.result to CharacteristicEvents(
                    SettingProtoDecoder(),
                    ::handleWifiConnectResult,
                ),
                WifiScanUuids.status to CharacteristicEvents(
                    SettingListProtoDecoder(),
                    ::handleScanStatusChanged,
                ),
                WifiScanUuids.scanResult to CharacteristicEvents(
                    StringParser(),
                    ::handleScanResult,
                ),
                WifiScanUuids.chunkCount to CharacteristicEvents(
                    UnsignedByteParser(),
                    ::handleScanChunkCount,
                ),
            ),
        )
        registerHandlers()
    }

    /**
     * Registers a firmware handler to process the GATT characteristic updates related to params.
     * Once the listener is set up, it triggers `registerHandlers()` to bind the listener
     * to the BLE camera connection.
     */
    private fun registerFirmwareHandler() {
        eventListeners[VersioningUuids.firmwareParams] = CharacteristicEvents(
            StringParser(),
            ::handleFirmwareParams,
        )

        registerHandlers()
    }

    /**
     * Registers a token handler to process GATT characteristic updates related to tokens.
     * Once the listener is set up, it triggers `registerHandlers()` to bind the listener
     * to the BLE camera connection.
     */
    private fun registerTokenHandler() {
        eventListeners[VersioningUuids.bleToken] = CharacteristicEvents(
            StringParser(),
            ::handleBleToken,
        )

        registerHandlers()
    }

    /**
     * Adds a scan result to map keeping track of accumulated scan results.
     *
     * This method extracts the Manufacturer specific data packet as a HEX value,
     * builds a camera name from the device name and reads the MAC address.
     * If all of them are available, it adds the camera to the scan result map.
     *
     * @param scanResult The scan result to add.
     */
    private fun addScanResult(scanResult: ScanResult) {
        val manufacturerData = extractManufacturerHex(scanResult)
        val builtName = buildCameraName(scanResult)
        val macAddress = scanResult.device.address

        // A result lacking a device name, a MAC or valid manufacturer data is dropped. A result
        // that produces the same key again overwrites the stored MAC.
        if (builtName != null && macAddress != null && manufacturerData != null) {
            accumulatedScanMap[CameraScanResult(builtName, manufacturerData, scanResult.rssi)] =
                macAddress
        }
    }

    /**
     * Builds the camera's name based on the scan result.
     *
     * @param scanResult The scan result containing the device information.
     * @return A string representing the camera name, or null if the device name is not available.
     */
    private fun buildCameraName(scanResult: ScanResult): String? {
        // A missing scan record or device name yields null, and the result is then not
        // accumulated.
        val deviceName = scanResult.scanRecord?.deviceName

        return deviceName?.let { "ADC-$it" }
    }

    /**
     * Extracts the manufacturer specific data HEX value from the scan result.
     *
     * This method attempts to retrieve the manufacturer specific data and validates it. If the data is valid,
     * it converts the Manufacturer specific data packet without its first two bytes to a HEX value.
     *
     * @param scanResult The scan result containing the manufacturer data.
     * @return The extracted Manufacturer specific data as a HEX value, or null if it is not valid.
     */
    private fun extractManufacturerHex(scanResult: ScanResult): String? {
        val manufacturingData = scanResult.scanRecord?.getManufacturerSpecificData(1729)

        return manufacturingData?.takeIf { isValidManufacturerData(it) }?.let {
            // Worked example: the 8 bytes 00 00 0A 1B 2C 3D 4E 5F pass validation and become
            // "0A1B2C3D4E5F". A valid packet always yields 12 hex characters.
            trimManufacturerData(it).toUpperHexString()
        }
    }

    /**
     * Checks if the manufacturer data is valid.
     *
     * A valid Manufacturer specific data packet has the following characteristics:
     * - Exactly 8 bytes in length.
     * - The first byte is 0.
     * - The second byte is also 0.
     *
     * @param manufacturingData The Manufacturer specific data to validate.
     * @return True if the Manufacturer specific data is valid, false otherwise.
     */
    private fun isValidManufacturerData(manufacturingData: ByteArray): Boolean = manufacturingData.size == 8 &&
            manufacturingData[0] == 0.toByte() &&
            manufacturingData[1] == 0.toByte()

    /**
     * Trims the manufacturer data by removing the first two bytes.
     *
     * @param manufacturingData The original Manufacturer specific data.
     * @return The trimmed Manufacturer specific data as a byte array.
     */
    private fun trimManufacturerData(manufacturingData: ByteArray): ByteArray =
        manufacturingData.sliceArray(2 until manufacturingData.size)

    /**
     * Converts the bytes to an upper case HEX string, two digits per byte
     */
    private fun ByteArray.toUpperHexString(): String {
        val builder = StringBuilder()
        for (byte in this) {
            // For a Byte argument, %X prints negative values as unsigned. For example, -1 becomes
            // "FF" and 10 becomes "0A", so every byte gives exactly two digits.
            builder.append(String.format("%02X", byte))
        }
        return builder.toString()
    }

    private fun writeCharacteristic(
        serviceUUID: UUID,
        characteristicUUID: UUID,
        valueToWrite: ByteArray,
    ) {
        bleCentralManager.performGattCharacteristicOperation(
            serviceUUID = serviceUUID,
            characteristicUUID = characteristicUUID,
        ) {
            onValueReceived(valueToWrite)
        }
    }

    companion object {
        @Volatile
        private var INSTANCE: CameraWifiController? = null

        /* Scan results buffer shared by every provisioner instance */
        private val sharedScanResultBuffer = StringBuilder()

        fun getInstance(
            context: Context,
            coroutineScope: CoroutineScope = MainScope(),
            adapterProvider: BluetoothAdapterProvider = SystemBluetoothAdapterProvider,
            dependencyProvider: CameraModuleFactory = CameraModuleFactory(context, coroutineScope),
        ): CameraWifiController {
            // The instance is built only on the first call, under a lock. Every later call returns
            // it and ignores its own context, scope, adapter provider and dependency provider.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: BleCameraWifiProvisionerImpl(
                    coroutineScope = coroutineScope,
                    bleCentralManager = dependencyProvider.createDataStore(),
                    bluetoothAdapter = adapterProvider.getAdapter(context),
                    dependencyProvider = dependencyProvider,
                ).also { INSTANCE = it }
            }
        }
    }

    /**
     * Kotlin runs initializers in declaration order, so this block runs after every property above
     * is set. Reading authManager here creates the lazy instance at construction.
     */
    init {
        /* Collect the scan events to get updates on the available devices */
        bleCentralManager.results().onEach { scanEvent ->
            handleScanEvent(scanEvent)
        }.launchIn(coroutineScope)
        /* Collect only the connection events handled by this provisioner */
        coroutineScope.launch(dependencyProvider.createMainDispatcher()) {
            // Only the events in handledConnectionEvents reach handleConnectionEvent, and they are
            // handled on the provider's dispatcher.
            bleCentralManager.stateFlow
                .filter { it in handledConnectionEvents || it is ConnectionEvent.Error }
                .collect { connectionEvent -> handleConnectionEvent(connectionEvent) }
        }
        authManager.results.onEach { authEvent ->
            handleAuthEvents(authEvent)
        }.launchIn(coroutineScope)
    }
}
