/*
 * Manages one BLE GATT client connection for callers of GattOperations. connect checks
 * requirements, registers for Bluetooth on/off events and calls connectGatt, passing the adapter
 * that wraps gattCallback. From then on, platform callbacks drive connectionState through
 * connection, service discovery and disconnection, and they route read and notification values to
 * handlers registered per characteristic UUID. Lifecycle events go out on stateFlow, unmet
 * requirements on observeStates(), and characteristic failures on connectionStateFlow.
 * Characteristic work is wrapped in CharacteristicOperation closures placed on operationQueue, and
 * the read, write and descriptor-write callbacks call operationQueue.onTaskFinished(). Every
 * disconnect path ends in cleanupResources, which clears handlers and queued tasks, closes gatt
 * and unregisters the Bluetooth listener.
 */
package app.bluetooth5

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.os.Build
import app.ble.parse.CharacteristicEvent
import app.ble.parse.ParsedDataDispatcher
import app.bluetooth.BluetoothListenerRegistry
import app.bluetooth.BluetoothStateListener
import app.bluetooth.isIndicatable
import app.bluetooth.isNotifiable
import app.logging.Logger2
import bluetooth.BluetoothRequirementResult
import bluetooth.BluetoothRequirements
import bluetooth.Unsatisfied
import bluetooth.permission.PermissionGroup
import bluetooth.permission.asList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import java.util.UUID
import app.bluetooth5.GattOperations.GattTaskCallback

/**
 * Implements BluetoothStateListener so that Bluetooth being switched off tears the link down. It
 * adds itself as a listener in connect and removes itself in cleanupResources.
 */
class BleCentralGattConnectionImpl(
  private val context: Context,
  private val coroutineScope: CoroutineScope,
  private val bluetoothValidator: BluetoothRequirements,
  private val bluetoothStateProvider: BluetoothListenerRegistry,
) : GattOperations, BluetoothStateListener {
  companion object {
    // Client Characteristic Configuration descriptor
    val clientConfigUuid: UUID = UUID.fromString("00002902-0000-1000-8000-00805F9B34FB")
    /**
     * Evaluated once, when the companion object initialises. Below API 33 (TIRAMISU) the
     * byte-array overloads of writeCharacteristic and writeDescriptor do not exist, so the value
     * has to be set on the object first.
     */
    private val isBelowApi33: Boolean = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
    /**
     * This single group is checked before each gatt call in the class, and the same list is
     * reported in PermissionsNotGranted when a SecurityException is caught.
     */
    private val requiredRequirements = listOf<PermissionGroup>(PermissionGroup.ConnectGroup)
  }

  /**
   * Set in connect and set back to null in disconnectGatt and cleanupResources. Every use goes
   * through ?., so calls made before connect or after disconnect do nothing.
   */
  private var gatt: BluetoothGatt? = null
  /**
   * Emptied in cleanupResources, so after any disconnect the handlers have to be registered again
   * before values reach them.
   */
  private val characteristicHandlers = mutableMapOf<UUID, ParsedDataDispatcher<*>>()
  private val operationQueue: GattTaskQueue = GattTaskQueue()
  /**
   * Moves from NOT_CONNECTED to CONNECTING in connect, then CONNECTED, then SERVICES_DISCOVERED.
   * It becomes DISCONNECTING when the stack reports that, and returns to NOT_CONNECTED in
   * disconnectGattInternal.
   */
  var connectionState: ConnectionState = ConnectionState.NOT_CONNECTED
  /**
   * Created with no replay and no buffer, like the two flows below. A value emitted while nobody
   * collects is dropped, and emit suspends until each current collector has taken it.
   */
  private val eventFlow: MutableSharedFlow<ConnectionEvent> = MutableSharedFlow()
  private val requirementErrorFlow = MutableSharedFlow<Unsatisfied>()
  private val characteristicErrorFlow =
    MutableSharedFlow<CharacteristicEvent>()

  /**
   * Connection-state and discovery callbacks are moved onto coroutineScope because the work they
   * start suspends on flow emits. Read, write and descriptor completions release the queue
   * directly on the callback's thread.
   */
  private val gattCallback =
    object : GattEventListener {
      override fun onDescriptorWrite(
        gatt: BluetoothGatt,
        descriptor: BluetoothGattDescriptor,
        status: Int,
      ) {
        Logger2.debug("onDescriptorWrite for descriptor UUID: ${descriptor.uuid}")
        // The status is not checked, so a descriptor write ends the current queued task whether it
        // succeeded or failed.
        resetOperationQueue()
      }

      override fun onCharacteristicRead(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic,
        value: ByteArray,
        status: Int,
      ) {
        Logger2.debug(
          "onCharacteristicRead for characteristic UUID: ${characteristic.uuid}, status: $status",
        )
        // The read value gets the same status check as a notification before it reaches a handler.
        // The queue is released once that handling has been launched, not when it finishes.
        handleCharacteristicOperationValue(characteristic, status, value)
        resetOperationQueue()
      }

      override fun onCharacteristicChanged(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic,
        value: ByteArray,
      ) {
        Logger2.debug("onCharacteristicChanged for characteristic UUID: ${characteristic.uuid}")
        // Notifications carry no status, so 0 (GATT_SUCCESS) is passed to send the value straight
        // to dispatch. No queue release happens here because a notification is not the reply to a
        // queued task.
        handleCharacteristicOperationValue(characteristic, 0, value)
      }

      override fun onCharacteristicWrite(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic,
        status: Int,
      ) {
        Logger2.debug(
          "onCharacteristicWrite for characteristic UUID: ${characteristic.uuid}, status: $status",
        )
        // Writes only release the queue; the written value is not passed to any handler.
        resetOperationQueue()
      }

      override fun onConnectionStateChange(
        gatt: BluetoothGatt,
        status: Int,
        newState: Int,
      ) {
        Logger2.debug("onConnectionStateChange called, status: $status, newState: $newState")
        coroutineScope.launch {
          onGattConnectionStateChanged(status, newState)
        }
      }

      override fun onServicesDiscovered(
        gatt: BluetoothGatt,
        status: Int,
      ) {
        Logger2.debug("onServicesDiscovered called, status: $status")
        coroutineScope.launch {
          onGattServicesDiscovered(status)
        }
      }
    }

  /**
   * Only this adapter is given to connectGatt, and gattCallback's methods are reached through it.
   */
  private val compatGattCallback = GattCallbackAdapter(gattCallback)

  override fun registerNotificationHandlers(handlers: Map<UUID, ParsedDataDispatcher<*>>) {
    // putAll merges: a handler for a UUID already present replaces the old one, and other entries
    // are kept.
    characteristicHandlers.putAll(handlers)
  }

  /**
   * Binds one resolved characteristic to the GattTaskCallback given to the caller's task lambda.
   * Each callback only enqueues a closure, so the gatt is touched only when the queue runs that
   * closure.
   */
  private inner class CharacteristicOperation(
    private val characteristic: BluetoothGattCharacteristic,
    private val descriptorNotificationConstants: GattDescriptorValues,
  ) : GattTaskCallback {
    /**
     * Any characteristic with NOTIFY or INDICATE gets the same disable value. A null result means
     * setNotificationEnabled writes nothing.
     */
    private fun getDisabledNotificationPayload(): ByteArray? =
      when {
        characteristic.isNotifiable() || characteristic.isIndicatable() ->
          descriptorNotificationConstants.disableNotificationValue
        else -> {
          Logger2.warn(
            "Characteristic does not have NOTIFY or INDICATE properties in getDisabledNotificationPayload",
          )
          null
        }
      }

    private fun getEnableNotificationPayload(): ByteArray? =
      when {
        // Indication is tested first, so a characteristic that supports both gets the indication
        // value.
        characteristic.isIndicatable() -> descriptorNotificationConstants.enableIndicationValue
        characteristic.isNotifiable() -> descriptorNotificationConstants.enableNotificationValue
        else -> {
          Logger2.warn(
            "Characteristic does not have NOTIFY or INDICATE properties in getEnableNotificationPayload",
          )
          null
        }
      }

    private fun readCharacteristicTask() {
      gatt?.readCharacteristic(characteristic)
    }

    /**
     * Two steps are needed. setCharacteristicNotification switches local delivery on or off, then
     * a write to the 0x2902 descriptor tells the remote side. If the payload is null, the
     * descriptor is absent or the local call returns false, no descriptor write is issued.
     */
    private fun setNotificationEnabled(
      shouldEnable: Boolean,
    ) {
      val payload = if (shouldEnable) {
        getEnableNotificationPayload()
      } else {
        getDisabledNotificationPayload()
      }
      payload?.let {
        characteristic.getDescriptor(clientConfigUuid)?.let { descriptor ->
          if (gatt?.setCharacteristicNotification(characteristic, shouldEnable) == true) {
            writeDescriptorValue(
              descriptor,
              it,
            )
          } else {
            Logger2.warn("setCharacteristicNotification returned false, exiting...")
          }
        }
      }
    }

    private fun enableNotificationTask() = setNotificationEnabled(true)

    private fun disableNotificationTask() = setNotificationEnabled(false)

    /**
     * Uses the characteristic's own writeType, so the choice of write with or without response
     * follows what the characteristic reports.
     */
    private fun writeValueTask(newValue: ByteArray) =
      writeCharacteristicValue(newValue, characteristic.writeType)

    private fun writeCharacteristicValue(
      newValue: ByteArray,
      writeType: Int,
    ) {
      when {
        isBelowApi33 -> writeCharacteristicPreApi33(newValue, writeType)

        else -> writeCharacteristicPostApi33(newValue, writeType)
      }
    }

    private fun writeCharacteristicPostApi33(
      newValue: ByteArray,
      writeType: Int,
    ) {
      Logger2.debug("Calling writeCharacteristicPostApi33")
      gatt?.writeCharacteristic(
        characteristic,
        newValue,
        writeType,
      )
    }

    private fun writeCharacteristicPreApi33(
      newValue: ByteArray,
      writeType: Int,
    ) {
      Logger2.debug("Calling writeCharacteristicPreApi33")
      // On the older path the value and write type are stored on the shared characteristic object
      // before the call, so a later write through the same object replaces them.
      characteristic.value = newValue
      characteristic.writeType = writeType
      gatt?.writeCharacteristic(characteristic)
    }

    private fun writeDescriptorValue(
      descriptor: BluetoothGattDescriptor,
      newValue: ByteArray,
    ) {
      when {
        isBelowApi33 -> writeDescriptorPreApi33(descriptor, newValue)

        else -> writeDescriptorPostApi33(descriptor, newValue)
      }
    }

    private fun writeDescriptorPostApi33(
      descriptor: BluetoothGattDescriptor,
      newValue: ByteArray,
    ) {
      Logger2.debug("Calling writeDescriptorPostApi33")
      gatt?.writeDescriptor(descriptor, newValue)
    }

    private fun writeDescriptorPreApi33(
      descriptor: BluetoothGattDescriptor,
      newValue: ByteArray,
    ) {
      Logger2.debug("Calling writeDescriptorPreApi33")
      // The older descriptor write likewise reads the value stored on the descriptor object.
      descriptor.value = newValue
      gatt?.writeDescriptor(descriptor)
    }

    /**
     * The four callbacks map to tasks as follows: started reads, value writes, complete disables
     * notifications and failed enables them. Each one only enqueues its task.
     */
    override fun onOperationStarted() {
      operationQueue.enqueue { readCharacteristicTask() }
    }

    override fun onValueReceived(newValue: ByteArray) {
      operationQueue.enqueue { writeValueTask(newValue) }
    }

    override fun onOperationComplete() {
      operationQueue.enqueue { disableNotificationTask() }
    }

    override fun onOperationFailed() {
      operationQueue.enqueue { enableNotificationTask() }
    }
  }

  /**
   * When reached after disconnectGatt has already closed and nulled gatt, the close is skipped by
   * ?.. Removing the listener stops Bluetooth-off events once the link is gone.
   */
  private fun cleanupResources() {
    Logger2.debug("Cleaning up resources")
    characteristicHandlers.clear()
    operationQueue.clear()
    gatt?.close()
    gatt = null
    bluetoothStateProvider.removeListener(this, context)
  }

  /**
   * When the state is NOT_CONNECTED or DISCONNECTING this only logs a warning. Permissions are
   * checked with checkPermissions here, where the other entry points use checkRequirements. After
   * disconnect and close, cleanup and the Disconnected event happen here directly rather than
   * through a STATE_DISCONNECTED callback.
   */
  private fun disconnectGatt(disconnectedFromBluetoothDisabled: Boolean) {
    Logger2.debug("Disconnecting from GATT")
    coroutineScope.launch {
      if (!isConnectingOrConnectedState()) {
        Logger2.warn(
          "Attempted to disconnect from the BluetoothGatt when we're not connected",
        )
        return@launch
      }
      val requirementResult: BluetoothRequirementResult =
        bluetoothValidator.checkPermissions(requiredRequirements)
      when {
        !requirementResult.isSatisfied -> {
          Logger2.debug(
            "Emitting bluetooth requirement error $requirementResult",
          )
          observeStates()
            .emit(requirementResult as Unsatisfied)
        }

        else -> {
          try {
            gatt?.disconnect()
            gatt?.close()
            gatt = null
            disconnectGattInternal(disconnectedFromBluetoothDisabled)
          } catch (e: SecurityException) {
            Logger2.error(
              e,
              "SecurityException occurred when calling task callback in withBleRequirements",
            )
            observeStates().emit(
              Unsatisfied.PermissionsNotGranted(requiredRequirements),
            )
          }
        }
      }
    }
  }

  /**
   * The event carries the raw GATT status code from the callback.
   */
  private suspend fun emitGattError(errorStatusCode: Int) {
    stateFlow.emit(ConnectionEvent.Error(errorStatusCode))
  }

  private fun resetOperationQueue() {
    operationQueue.onTaskFinished()
  }

  /**
   * Any status other than GATT_SUCCESS (0) is emitted as ErrorStatusEvent on connectionStateFlow,
   * and the value is dropped without reaching a handler.
   */
  private fun handleCharacteristicOperationValue(
    characteristic: BluetoothGattCharacteristic,
    status: Int,
    value: ByteArray,
  ) {
    coroutineScope.launch {
      when (status) {
        BluetoothGatt.GATT_SUCCESS -> dispatchCharacteristicValue(characteristic, value)

        else -> {
          Logger2.warn("handleGattCharacteristicOperation called with non successful status code: $status")
          connectionStateFlow.emit(CharacteristicEvent.ErrorStatusEvent(status))
        }
      }
    }
  }

  /**
   * Connected is emitted before the requirement check, so collectors see Connected even when
   * discovery is then skipped. The discovery result arrives later in onServicesDiscovered.
   */
  private suspend fun handleGattConnected() {
    connectionState = ConnectionState.CONNECTED
    stateFlow.emit(ConnectionEvent.Connected)
    val requirementResult: BluetoothRequirementResult =
      bluetoothValidator.checkRequirements(requiredRequirements)
    when {
      !requirementResult.isSatisfied -> {
        Logger2.debug(
          "Emitting bluetooth requirement error $requirementResult",
        )
        observeStates()
          .emit(requirementResult as Unsatisfied)
      }

      else -> {
        try {
          gatt?.discoverServices()
        } catch (e: SecurityException) {
          Logger2.error(
            e,
            "SecurityException occurred when calling task callback in withBleRequirements",
          )
          observeStates()
            .emit(
              Unsatisfied.PermissionsNotGranted(requiredRequirements),
            )
        }
      }
    }
  }

  /**
   * Reached from a requested disconnect, from Bluetooth turning off and from a STATE_DISCONNECTED
   * callback. Each path runs cleanup, sets NOT_CONNECTED and emits Disconnected.
   */
  private suspend fun disconnectGattInternal(disconnectedFromBluetoothDisabled: Boolean) {
    cleanupResources()
    connectionState = ConnectionState.NOT_CONNECTED
    val event = when {
      disconnectedFromBluetoothDisabled -> ConnectionEvent.Disconnected
      else -> ConnectionEvent.Disconnected
    }
    stateFlow.emit(event)
  }

  private fun dispatchCharacteristicValue(
    characteristic: BluetoothGattCharacteristic,
    value: ByteArray,
  ) {
    val uuid = characteristic.uuid
    // A value for a UUID with no registered handler is logged and dropped.
    characteristicHandlers[uuid].let { handler ->
      if (handler == null) {
        Logger2.warn(
          "BleGattCharacteristicHandler does not exist for $uuid",
        )
        return@let
      }
      handler.parseAndDispatch(value)
    }
  }

  /**
   * DISCONNECTING counts as not connected. connect therefore proceeds in that state, while
   * disconnect only logs.
   */
  private fun isConnectingOrConnectedState(): Boolean {
    return connectionState == ConnectionState.CONNECTING ||
      connectionState == ConnectionState.CONNECTED ||
      connectionState == ConnectionState.SERVICES_DISCOVERED
  }

  /**
   * A failed status emits Error but does not stop the newState handling. For example, a non-zero
   * status with STATE_DISCONNECTED emits Error, then cleans up and emits Disconnected. Other
   * newState values, such as STATE_CONNECTING, change nothing.
   */
  private suspend fun onGattConnectionStateChanged(
    status: Int,
    newState: Int,
  ) {
    when (status) {
      BluetoothGatt.GATT_SUCCESS -> {}

      else -> {
        Logger2.warn(
          "Invalid GATT status in onGattConnectionStateChanged, status - $status",
        )
        emitGattError(status)
      }
    }
    when (newState) {
      BluetoothProfile.STATE_CONNECTED -> handleGattConnected()

      BluetoothProfile.STATE_DISCONNECTING -> connectionState = ConnectionState.DISCONNECTING

      BluetoothProfile.STATE_DISCONNECTED -> disconnectGattInternal(disconnectedFromBluetoothDisabled = false)
    }
  }

  /**
   * On failure the error is emitted first. disconnect then goes through disconnectGatt's state
   * guard and permission check like any requested disconnect.
   */
  private suspend fun onGattServicesDiscovered(status: Int) {
    when (status) {
      BluetoothGatt.GATT_SUCCESS -> {
        connectionState = ConnectionState.SERVICES_DISCOVERED
        stateFlow.emit(
          ConnectionEvent.ServicesDiscovered,
        )
      }

      else -> {
        Logger2.warn(
          "Invalid GATT status in onGattServicesDiscovered, status - $status",
        )
        emitGattError(status)
        disconnect()
      }
    }
  }

  override fun onBluetoothOn() {
    // intentionally left blank
  }

  override fun onBluetoothOff() {
    // Passes true, which only marks the cause; disconnectGattInternal emits the same Disconnected
    // event either way.
    Logger2.debug("GATT Disconnected because bluetooth was disabled")
    disconnectGatt(disconnectedFromBluetoothDisabled = true)
  }

  override fun observeStates(): MutableSharedFlow<Unsatisfied> = requirementErrorFlow

  /**
   * Carries CharacteristicEvent values, which are read errors and unknown UUIDs, not connection
   * state. Connection events go on stateFlow.
   */
  override val connectionStateFlow: MutableSharedFlow<CharacteristicEvent>
    get() = characteristicErrorFlow

  override val stateFlow: MutableSharedFlow<ConnectionEvent>
    get() = eventFlow

  override fun disconnect() {
    disconnectGatt(disconnectedFromBluetoothDisabled = false)
  }

  /**
   * Looks the characteristic up on the current gatt after the requirement check. If gatt is null,
   * the service is not found or the characteristic is absent, a CharacteristicUuidEvent with
   * characteristicUUID is emitted. let returns Unit, so the run branch is taken only when that
   * lookup chain yields null.
   */
  override fun performGattCharacteristicOperation(
    serviceUUID: UUID,
    characteristicUUID: UUID,
    descriptorNotificationConstants: GattDescriptorValues,
    task: GattTaskCallback.() -> Unit,
  ) {
    coroutineScope.launch {
      val requirementResult = bluetoothValidator.checkRequirements(requiredRequirements)
      when {
        !requirementResult.isSatisfied -> {
          Logger2.debug(
            "Emitting bluetooth requirement error $requirementResult",
          )
          observeStates().emit(requirementResult as Unsatisfied)
        }

        else -> {
          try {
            gatt?.getService(serviceUUID)?.getCharacteristic(characteristicUUID)?.let { characteristic ->

              task.invoke(
                CharacteristicOperation(characteristic, descriptorNotificationConstants),
              )
            }
              ?: run {
                Logger2.warn(
                  "BluetoothGattCharacteristic or BluetoothGattService does not exist for serviceUUID $serviceUUID and characteristicUUID $characteristicUUID",
                )
                connectionStateFlow.emit(
                  CharacteristicEvent.CharacteristicUuidEvent(characteristicUUID),
                )
              }
          } catch (e: SecurityException) {
            Logger2.error(
              e,
              "SecurityException occurred when calling task callback in withBleRequirements",
            )
            observeStates()
              .emit(Unsatisfied.PermissionsNotGranted(requiredRequirements))
          }
        }
      }
    }
  }

  /**
   * A call made while CONNECTING, CONNECTED or SERVICES_DISCOVERED only logs. Otherwise the
   * listener is registered and Connecting is emitted before connectGatt is called.
   */
  override fun connect(bluetoothDevice: BluetoothDevice, autoConnect: Boolean) {
    coroutineScope.launch {
      when {
        isConnectingOrConnectedState() -> {
          Logger2.warn(
            "Attempted to call connectToGatt but we are already connecting to or connected to a BluetoothGatt",
          )
          return@launch
        }

        else -> {
          val requirementResult: BluetoothRequirementResult =
            bluetoothValidator.checkRequirements(requiredRequirements)
          when {
            !requirementResult.isSatisfied -> {
              Logger2.debug(
                "Emitting bluetooth requirement error $requirementResult",
              )
              observeStates()
                .emit(requirementResult as Unsatisfied)
            }

            else -> {
              try {
                bluetoothStateProvider.addListener(this@BleCentralGattConnectionImpl, context)
                stateFlow.emit(
                  ConnectionEvent.Connecting,
                )
                connectionState = ConnectionState.CONNECTING
                Logger2.debug("Calling connectGatt")
                // TRANSPORT_LE makes the connection use the LE transport even for dual-mode
                // devices. autoConnect is passed through unchanged.
                gatt = bluetoothDevice.connectGatt(
                  context,
                  autoConnect,
                  compatGattCallback,
                  BluetoothDevice.TRANSPORT_LE,
                )
              } catch (e: SecurityException) {
                Logger2.error(
                  e,
                  "SecurityException occurred when calling task callback in withBleRequirements",
                )
                observeStates().emit(
                  Unsatisfied.PermissionsNotGranted(requiredRequirements),
                )
              }
            }
          }
        }
      }
    }
  }
}
