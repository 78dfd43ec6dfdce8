package app.camera.wifi

import app.bluetooth5.ConnectionEvent
import app.bluetooth5.GattStateFlows
import app.network.status.ResponseCode
import app.network.status.ServiceError
import app.network.status.isConnected
import app.network.status.isConnectionAttempted
import app.lanvevia.LanveViaGenerator
import bluetooth.BluetoothStateSource
import com.lorvirio.alarmmobile.bluetooth.lowenergy.central.feature.video.CameraScanResult
import com.lorvirio.alarmmobile.bluetooth.lowenergy.central.feature.video.model.VideoDeviceLanveVia
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

/**
 * Provisions Wi-Fi on a camera over BLE.
 */
class BleCameraWifiProvisionerImpl constructor(
    private val bleCameraController: BleCameraController,
    private val bleServiceController: BleServiceController,
    private val ioCoroutineScope: CoroutineScope,
    private val lanveViaGenerator: LanveViaGenerator,
    private val wifiConnectListeners: Collection<WifiConnectListener>,
) : CameraWifiController,
    BluetoothStateSource by bleServiceController,
    GattStateFlows by bleCameraController {
  /**
   * Starts NotConnected; only GATT Connected and Disconnected states change it.
   */
  private val _states = MutableStateFlow<ElvoRixState>(ElvoRixState.NotConnected)
  override val states: StateFlow<ElvoRixState>
    get() = _states

  /**
   * No replay or buffer: emit suspends until every collector takes the event, and an event emitted
   * with no collector is lost.
   */
  override val events: MutableSharedFlow<ProvisionEvent> = MutableSharedFlow()

  override val state: ElvoRixState
    get() = _states.value

  /**
   * Same no-replay behaviour as [events].
   */
  private val statusMessageFlow = MutableSharedFlow<String>()
  override val statusMessages: Flow<String>
    get() = statusMessageFlow

  /*
   * Holds the timer that is running while waiting for a response from the camera.
   */
  private var currentTimerJob: Job? = null

  // GATT states that are passed on to [handleGattState].
  private val handledGattStates: Collection<ConnectionEvent>
    get() = bleCameraController.characteristicEvents

  init {
    // Runs for the lifetime of ioCoroutineScope; cancelling that scope stops all state updates.
    ioCoroutineScope.launch {
      characteristicChangedStateFlow()
        .filter { it in handledGattStates }
        .collect { handleGattState(it) }
    }
  }

  /**
   * Other GATT states leave the provisioning state unchanged.
   */
  private fun handleGattState(gattState: ConnectionEvent) {
    when (gattState) {
      is ConnectionEvent.Connected -> _states.value = ElvoRixState.Connected

      is ConnectionEvent.Disconnected -> _states.value = ElvoRixState.NotConnected

      else -> Unit
    }
  }

  override fun connect(deviceAddress: String) =
    bleCameraController.connect(deviceAddress)

  override fun disconnect() {
    bleCameraController.disconnect()
  }

  override fun getGattReadStateFlow(
    timeoutDuration: Long,
  ): Flow<ConnectionEvent> = bleCameraController.getGattReadStateFlow(timeoutDuration)

  override fun getGattStateFlow(timeoutDuration: Long): Flow<ConnectionEvent> =
    bleCameraController.getGattStateFlow(timeoutDuration)

  override fun writeDefaultLanveVia(
    utf8LanveVia: String,
    timeoutDuration: Long,
  ) =
    bleCameraController.writeDefaultLanveVia(utf8LanveVia, timeoutDuration)

  override fun writeBinaryPayload(
    bytePayload: ByteArray,
    timeoutDuration: Long,
  ) =
    bleCameraController.writeBinaryPayload(bytePayload, timeoutDuration)

  override fun writeSetAccessPointTokenPayload(
    bytePayload: ByteArray,
    timeoutDuration: Long,
  ) =
    bleCameraController.writeSetAccessPointTokenPayload(bytePayload, timeoutDuration)

  override fun writeSendPasswordPayload(
    bytePayload: ByteArray,
    timeoutDuration: Long,
  ) =
    bleCameraController.writeSendPasswordPayload(bytePayload, timeoutDuration)

  override fun characteristicChangedWithValueStateFlow(): Flow<ConnectionEvent.CharacteristicChanged> =
    bleCameraController.characteristicChangedWithValueStateFlow()

  override fun characteristicChangedStateFlow(): Flow<ConnectionEvent> =
    bleCameraController.characteristicChangedStateFlow()

  override fun setBlePassword(blePassword: String) {
    bleCameraController.getBleService?.sendPasswordToProceedPairing = blePassword
  }

  override fun cancelScan() {
    // Only the timer is cancelled; bleServiceController is not called.
    cancelActiveTimer()
  }

  override fun applyScanConfig(cameraAccumulatedScanConfig: CameraAccumulatedScanConfig) {
    bleServiceController.applyScanConfig(cameraAccumulatedScanConfig)
  }

  override fun onCameraFound(cameraScanResult: CameraScanResult) {
    bleServiceController.onCameraFound(cameraScanResult)
  }

  override fun connectCameraToWifi(lanveVia: VideoDeviceLanveVia, timeoutDuration: Long) {
    // Generation and writing happen in ioCoroutineScope, so this returns before anything is
    // written.
    ioCoroutineScope.launch {
      val payload = lanveViaGenerator.generateLanveVia(lanveVia)
      writeLanveVia(payload, timeoutDuration)
    }
  }

  override fun startScanningWifiNetworksFromCamera(timeoutDuration: Long) {
    bleServiceController.startScanningWifiNetworksFromCamera(timeoutDuration)
    // Results are read once the full timeout has passed, even if the camera finished scanning
    // sooner.
    startScanWifiNetworksTimer(timeoutDuration)
  }

  private fun writeLanveVia(lanveVia: String, timeoutDuration: Long) {
    writeDefaultLanveVia(lanveVia, timeoutDuration)
    // The status is read once, after the whole timeout, not when the camera answers.
    startConnectToWifiStatusTimer(timeoutDuration)
  }

  private fun startConnectToWifiStatusTimer(timeoutDuration: Long) {
    // Both timers share currentTimerJob, so starting one cancels the other and only one wait is
    // ever pending.
    cancelActiveTimer()
    currentTimerJob = ioCoroutineScope.launch {
      delay(timeoutDuration)
      checkWifiConnectStatus()
    }
  }

  private fun startScanWifiNetworksTimer(timeoutDuration: Long) {
    cancelActiveTimer()
    currentTimerJob = ioCoroutineScope.launch {
      delay(timeoutDuration)
      readWifiScanResults()
    }
  }

  private suspend fun checkWifiConnectStatus() {
    handleWifiConnectResult(bleCameraController.readWifiConnectStatus())
  }

  private suspend fun readWifiScanResults() {
    // Suspends until every collector of [events] has taken the results.
    events.emit(ProvisionEvent.CameraScanResults(bleCameraController.readWifiScanResults()))
  }

  // Notifies the listeners and posts the event matching the camera's Wi-Fi connect result.
  private fun handleWifiConnectResult(result: ResponseCode?) {
    // A separate coroutine in ioCoroutineScope, so cancelling currentTimerJob after the read does
    // not stop these notifications.
    ioCoroutineScope.launch {
      if (result != null && result.isConnected()) {
        // On every branch listeners are notified before the event is emitted.
        notifyListeners(wifiConnectListeners) { it.onWifiConnected() }
        events.emit(ProvisionEvent.ScanRequested)
      } else if (result != null && result.isConnectionAttempted()) {
        notifyListeners(wifiConnectListeners) { it.onWifiConnectionAttempted() }
        events.emit(ProvisionEvent.WifiConnectFailed)
      } else {
        val error = ServiceError.from(result)
        notifyListeners(wifiConnectListeners) { it.onWifiConnectError(error) }
        events.emit(ProvisionEvent.ConnectError(error))
      }
    }
  }

  private fun notifyListeners(
      listeners: Collection<WifiConnectListener>,
      action: (WifiConnectListener) -> Unit,
  ) {
    // Listeners run in collection order; an exception from one skips the remaining listeners and
    // the event.
    listeners.forEach(action)
  }

  private fun cancelActiveTimer() {
    // A null or already finished job makes this do nothing.
    currentTimerJob?.cancel()
  }
}
