/*
 * Acts as one process-wide hub that joins a BLE scanner and a GATT connection, exposing both
 * through interface delegation and passing their event flows on to listeners. On construction it
 * launches four collectors in the given scope: scan results, connection states, characteristic
 * events, and requirement errors from both sources merged into one flow. Each collector maps an
 * event to a single callback and calls it on the matching listener of every entry in handlers,
 * with notify choosing the listener by type. A scan result flagged for auto-connect starts a GATT
 * connection before any listener hears of it.
 */
package app.documentstorage

import android.content.Context
import app.ble.parse.CharacteristicEvent
import app.ble.parse.CharacteristicEventListener
import app.bluetooth5.GattConnectionListener
import app.bluetooth5.GattOperations
import app.bluetooth5.ConnectionEvent
import app.camera.ble.BleScanListener
import app.camera.ble.BleScanner
import app.camera.ble.ScanEvent
import app.logging.Logger2
import bluetooth.BluetoothRequestCallback
import bluetooth.Unsatisfied
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach

/**
 * The constructor is private, so getOrCreate is the only way to build it, and the delegates supply
 * every BleScanner and GattOperations member not overridden here.
 */
class BleCentralManagerImpl private constructor(
    private val coroutineScope: CoroutineScope,
    private val bleCentralScanner: BleScanner,
    private val bleCentralGattConnection: GattOperations
) : DocumentStorageComponent,
    BleScanner by bleCentralScanner,
    GattOperations by bleCentralGattConnection {
    /**
     * merge interleaves emissions from both sources in arrival order and completes only after both
     * sources complete.
     */
    private val requirementErrors: Flow<Unsatisfied?> = merge(
        bleCentralScanner.observeStates(),
        bleCentralGattConnection.observeStates()
    )
    /**
     * Every dispatch walks this list in order; when it is empty, each event is collected and then
     * dropped.
     */
    private val handlers = mutableListOf<DocumentStorageState>()
    
    companion object {
        // Volatile lets a thread that skips the lock still see a fully published instance.
        @Volatile
        private var instance: DocumentStorageComponent? = null

        fun getOrCreate(
            context: Context,
            coroutineScope: CoroutineScope = MainScope(),
            dependencyProvider: DocumentStorageModule = DocumentStorageModule(context,coroutineScope),
        ): DocumentStorageComponent {
            // Double-checked locking: the second check inside the lock stops two threads that both
            // passed the first check from building two instances. Once an instance exists, later
            // calls return it and ignore their arguments, although default arguments are still
            // evaluated on every call that omits them.
            return instance ?: synchronized(this) {
                // Constructor order matters: createRepository's result becomes the scanner and
                // createStore's result becomes the GATT operations.
                instance ?: BleCentralManagerImpl(
                    coroutineScope,
                    dependencyProvider.createRepository(),
                    dependencyProvider.createStore()
                ).also { instance = it }
            }
        }
    }
    
    /**
     * The property initializers above run first, so requirementErrors and handlers already exist
     * when these collectors launch; each one runs for the life of coroutineScope.
     */
    init {
        subscribeToScanEvents()
        subscribeToGattConnectionEvents()
        subscribeToGattCharacteristicEvents()
        subscribeToRequirementErrors()
    }

    // Both the scanner and the GATT connection report requirement errors, so they are merged here
    override fun observeStates(): Flow<Unsatisfied?> = requirementErrors

    private fun subscribeToRequirementErrors() {
        // Null emissions are skipped; only a non-null Unsatisfied reaches the dispatcher.
        observeStates().onEach {
            it?.let(::dispatchRequirementError)
        }.launchIn(coroutineScope)
    }

    private fun subscribeToGattCharacteristicEvents() {
        // connectionStateFlow carries CharacteristicEvent values, while connection states arrive
        // through stateFlow.
        connectionStateFlow.onEach {
            dispatchCharacteristicEvent(it)
        }.launchIn(coroutineScope)
    }

    private fun subscribeToGattConnectionEvents() {
        stateFlow.onEach {
            dispatchConnectionEvent(it)
        }.launchIn(coroutineScope)
    }

    private fun subscribeToScanEvents() {
        results().onEach {
            dispatchScanEvent(it)
            
        }.launchIn(coroutineScope)
    }

    // Picks the handler's listener matching T and runs the action on it, if the handler has one
    private inline fun <reified T, R> DocumentStorageState.notify(action: T.() -> R): R? {
        // Matching uses KClass equality, so T must be exactly one of these four interfaces; the
        // as? cast yields null when the handler's listener for that type is null.
        val listener = when (T::class) {
            BleScanListener::class -> scanListener
            GattConnectionListener::class -> gattConnectionListener
            CharacteristicEventListener::class -> characteristicListener
            BluetoothRequestCallback::class -> requestCallback
            else -> null
        } as? T
        // When no listener matches, the action is not run and null is returned; every caller here
        // discards the result.
        return listener?.action()
    }

    private fun dispatchRequirementError(it: Unsatisfied) {
        when (it) {
            is Unsatisfied.PermissionsNotGranted -> {
                // Inside the receiver lambda, it still refers to the dispatched Unsatisfied,
                // because forEach names its parameter camera and the action takes a receiver, not
                // a parameter.
                handlers.forEach { camera ->
                    camera.notify<BluetoothRequestCallback, Unit> {
                        onPermissionsRequired(it.permissions)
                    }

                }
            }

            Unsatisfied.BluetoothNotSupported -> {
                handlers.forEach { camera ->
                    camera.notify<BluetoothRequestCallback, Unit> {
                        // BluetoothNotSupported has no callback of its own and is reported as
                        // onRequestCancelled.
                        onRequestCancelled()
                    }

                }
            }

            Unsatisfied.BluetoothDisabled -> {
                handlers.forEach { camera ->
                    camera.notify<BluetoothRequestCallback, Unit> {
                        onBluetoothDisabled()
                    }

                }
            }
        }
    }

    private fun dispatchCharacteristicEvent(it: CharacteristicEvent) {
        when (it) {
            is CharacteristicEvent.CharacteristicUuidEvent -> {
                handlers.forEach { camera ->
                    camera.notify<CharacteristicEventListener, Unit> {
                        onCharacteristicChanged(it.characteristicUuid)
                    }
                }
            }

            is CharacteristicEvent.ErrorStatusEvent -> {
                handlers.forEach { camera ->
                    camera.notify<CharacteristicEventListener, Unit> {
                        onError(it.errorStatusCode)
                    }
                }
            }
        }
    }

    private fun dispatchConnectionEvent(it: ConnectionEvent) {
        when (it) {
            ConnectionEvent.Connecting -> {
                handlers.forEach { camera ->
                    camera.notify<GattConnectionListener, Unit> {
                        // Connecting is reported as onReady, which therefore comes before
                        // onConnected.
                        onReady()
                    }
                }
            }

            ConnectionEvent.Connected -> {
                handlers.forEach { camera ->
                    camera.notify<GattConnectionListener, Unit> {
                        onConnected()
                    }
                }
            }

            ConnectionEvent.ServicesDiscovered -> {
                handlers.forEach { camera ->
                    camera.notify<GattConnectionListener, Unit> {
                        onServicesDiscovered()
                    }
                }
            }

            // Disconnecting and Disconnected both call onDisconnected, so listeners cannot tell
            // them apart and may receive it twice during one teardown.
            ConnectionEvent.Disconnecting -> {
                handlers.forEach { camera ->
                    camera.notify<GattConnectionListener, Unit> {
                        onDisconnected()
                    }
                }
            }

            is ConnectionEvent.Error -> {
                handlers.forEach { camera ->
                    camera.notify<GattConnectionListener, Unit> {
                        onConnectionError(it.errorStatusCode)
                    }
                }
            }

            ConnectionEvent.Disconnected -> {
                handlers.forEach { camera ->
                    camera.notify<GattConnectionListener, Unit> {
                        onDisconnected()
                    }
                }
            }
        }

    }

    private fun dispatchScanEvent(it: ScanEvent) {
        when (it) {
            is ScanEvent.ResultFound -> {
                // The auto-connect attempt is started before listeners are told about the result.
                handleDeviceFound(it)
                handlers.forEach { camera ->
                    camera.notify<BleScanListener, Unit> {
                        onResultFound(it.result)
                    }
                }
            }

            is ScanEvent.BatchResults -> {
                handlers.forEach { camera ->
                    camera.notify<BleScanListener, Unit> {
                        onResultsBatch(it.resultList)
                    }
                }
            }

            is ScanEvent.ScanFailed -> {
                handlers.forEach { camera ->
                    camera.notify<BleScanListener, Unit> {
                        onScanFailed(it.scanErrorCode)
                    }
                }
            }

            ScanEvent.Stopped2 -> {
                handlers.forEach { camera ->
                    camera.notify<BleScanListener, Unit> {
                        onScanStopped()
                    }
                }
            }

            // NoMatch is reported to listeners as onScanStarted.
            ScanEvent.NoMatch -> {
                handlers.forEach { camera ->
                    camera.notify<BleScanListener, Unit> {
                        onScanStarted()
                    }
                }
            }
        }
    }

    private fun handleDeviceFound(it: ScanEvent.ResultFound) {
        if (it.shouldAutoConnectToGatt) {
            // The name goes through scanRecord?., so a result without a scan record logs the text
            // null as the name.
            Logger2.debug("Found device, automatically connecting to the Bluetooth GATT, name : ${it.result.scanRecord?.deviceName}, address: ${it.result.device.address}")
            // connect comes from the GattOperations delegate, so the connection is opened through
            // bleCentralGattConnection.
            connect(it.result.device, false)
        }
    }


}
