/*
 * Wraps the shared BleGattManager and BleEventBus for a single BleCallback listener. bind stores
 * the listener, starts a coroutine that passes every bus event to dispatchEvent, and binds the
 * manager with a scan filter on the service UUID. Each event type goes to one handler, which
 * either calls a listener method or starts the next GATT step, such as service discovery after a
 * connection or enabling notifications after discovery. unbind clears the listener and cancels the
 * coroutine scope. RecentDeviceTracker hides a device for six seconds after
 * rememberConnectedDevice records it.
 */
package bluetooth2

import android.bluetooth.BluetoothDevice
import android.bluetooth.le.ScanFilter
import android.content.Context
import android.os.ParcelUuid
import app.ble.BleEventBus
import app.ble.BleGattManager
import app.ble.BleScanResult
import app.ble.BleUuids
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.util.UUID

/**
 * Controller that manages BLE scanning, connections, and GATT operations
 *
 * This controller handles:
 * - Device discovery and scanning
 * - Connection management
 * - Service discovery
 * - Notification handling
 *
 */
class BluetoothController(
    private val context: Context
) {
    /**
     * Every callback goes through a safe call, so events that arrive while no listener is bound,
     * or after unbind, are dropped.
     */
    private var listener: BleCallback? = null
    /**
     * SupervisorJob keeps a failing child coroutine from cancelling the scope, so one failure does
     * not end the event subscription.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    fun getStatus(): AuthState {
        return BleGattManager.status()
    }

    fun pause(){
        BleGattManager.pause()
    }

    fun unbind(){
        listener = null
        BleGattManager.unbind(context)
        // Cancelling the scope also ends the coroutine that holds the event-bus subscription, and
        // a cancelled scope starts no new coroutines, so later events are not dispatched through
        // this instance.
        scope.cancel("unbinding WLBluetoothController")
    }

    /**
     * Restricts scanning to advertisements that carry the service UUID from BleUuids.
     */
    private fun createScanFilter(): ScanFilter {
        return ScanFilter.Builder()
            .setServiceUuid(ParcelUuid.fromString(BleUuids.serviceUuid))
            .build()
    }

    /**
     * The packet is addressed to the single characteristic UUID from BleUuids, and the manager's
     * AuthState result is returned unchanged.
     */
    fun sendPacket(packet: ByteArray): AuthState {
        val msgKey = UUID.fromString(BleUuids.characteristicUuid)
        return BleGattManager.sendPacket(packet, msgKey)
    }

    fun rememberConnectedDevice(){
        // Does nothing if the manager reports no connected device. Otherwise the device's address
        // is timestamped, so handleDeviceFound suppresses it for the next six seconds.
        BleGattManager.connectedDevice()?.let {
            RecentDeviceTracker.markSeen(it)
        }
    }

    fun bind(listener: BleCallback){
        // The listener is stored before the subscription starts, so dispatched events can reach
        // it.
        this.listener = listener
        val filters = arrayListOf(createScanFilter())
        observeEventBus()
        BleGattManager.bind(context, filters)
    }

    fun connectReader(reader: BluetoothDevice) :AuthState{
        return BleGattManager.connect(context, reader)
    }

    fun stopScan() {
        BleGattManager.stopScan()
    }

    // ==================== Event Dispatching ====================

    private fun observeEventBus() {
        scope.launch(Dispatchers.Default) {
            // The subscription runs inside the controller's scope, so it lasts only until unbind
            // cancels that scope.
            BleEventBus.subscribe { event ->
                dispatchEvent(event)
            }
        }
    }

    private fun dispatchEvent(event: BtEvent) {
        // The when covers each BtEvent subtype it names. RSSI and read events are matched
        // explicitly and ignored.
        when (event) {
            // Connection & Disconnection
            is BtEvent.ConnectionEvent -> handleConnectionEvent(event)

            //  Scanning & Discovery
            is BtEvent.ScanningEvent -> handleAdapterState(event)
            is BtEvent.BatchScanResultsEvent -> handleScanResults(event)
            is BtEvent.AdapterEvent -> handleScanState(event)
            is BtEvent.ScanResultEvent -> handleDeviceFound(event)

            // Service Discovery & Setup
            is BtEvent.MtuChangeEvent -> handleConnectionStatus(event)
            is BtEvent.ServiceDiscoveryEvent -> handleReaderEvent(event)
            is BtEvent.DescriptorWriteEvent -> handleServiceEvent(event)
            is BtEvent.ConnectingEvent -> handleScanStopped(event)

            // Authentication & Data
            is BtEvent.NotificationEvent -> handleCharacteristicRead(event)

            // RSSI and plain characteristic reads are not acted on.
            is BtEvent.RssiReadEvent, is BtEvent.ReadEvent -> Unit
        }
    }

    private fun handleAdapterState(event: BtEvent.ScanningEvent) {
        if (event.scanning) {
            listener?.onScanStarted()
        } else {
            listener?.onScanStopped()
        }
    }

    private fun handleScanResults(event: BtEvent.BatchScanResultsEvent) {
        // Each triple becomes a BleScanResult from the scan result's device and the other two
        // fields. The list is then sorted strongest signal first and handed to the listener as a
        // new ArrayList.
        val all = event.allResults
            .map { BleScanResult(it.first.device, it.second, it.third) }
            .sortedWith(RssiComparator())
        listener?.onDevicesListed(ArrayList(all))
    }

    private fun handleDeviceFound(event: BtEvent.ScanResultEvent) {
        val value = event.result
        // A null result, or a device seen within the tracker's window, both produce a call with
        // three nulls. The listener is therefore notified for every scan event, not only for new
        // devices.
        if (value != null){
            val device = value.first.device
            if(RecentDeviceTracker.shouldReport(device)) {
                listener?.onPeripheralDiscovered(device, value.second, event.rUid)
                return
            }
        }
        listener?.onPeripheralDiscovered(null, null,null)
    }
    class RssiComparator : Comparator<BleScanResult> {
        override fun compare(o1: BleScanResult, o2: BleScanResult): Int {
            // The arguments are swapped, so the order is descending: an RSSI of -40 sorts before
            // -70, meaning the nearer or stronger device comes first.
            return compareValues(o2.rssi, o1.rssi)
        }
    }

    private fun handleConnectionEvent(event: BtEvent.ConnectionEvent) {
        // Errors are checked first, so an event that has both error and connected set goes only to
        // onError.
        if(event.error) listener?.onError(event)
        else if(event.connected) {
            // Discovery is limited to the one service and one characteristic UUID. Any result
            // other than AuthState.OK is reported with the original connection event.
            if(BleGattManager.discoverServices(
                    event.gatt,
                    arrayListOf(UUID.fromString(BleUuids.serviceUuid)),
                    arrayListOf(UUID.fromString(BleUuids.characteristicUuid))) != AuthState.OK
            ) listener?.onError(event)
        }else{
            listener?.disconnected()
        }
    }

    private fun handleScanState(event: BtEvent.AdapterEvent){
        if (event.on) listener?.onReady()
        else listener?.onServicesDiscovered()
    }

    private fun handleCharacteristicRead(event: BtEvent.NotificationEvent) {
        // The characteristic's current value bytes are forwarded as the received packet. A
        // notification without a characteristic counts as an error.
        if(event.characteristic != null) listener?.onPacketReceived(event.characteristic.value)
        else listener?.onError(event)
    }

    private fun handleScanStopped(event: BtEvent.ConnectingEvent) {
        listener?.onConnected()
    }

    private fun handleReaderEvent(event: BtEvent.ServiceDiscoveryEvent) {
        // On success, notifications are enabled on the characteristic UUID using the event's gatt.
        // An event with no gatt is reported as an error.
        if(event.error) listener?.onError(event)
        else event.gatt?.let {
            BleGattManager.enableNotifications(UUID.fromString(BleUuids.characteristicUuid), it)
        } ?: listener?.onError(event)

    }
    private fun handleServiceEvent(event: BtEvent.DescriptorWriteEvent) {
        if(event.error) listener?.onError(event)
        else BleGattManager.disconnect(event.gatt)
    }


    private fun handleConnectionStatus(event: BtEvent.MtuChangeEvent) {
        if(event.error) listener?.onError(event)
        else listener?.onAuthenticated()
    }

    private object RecentDeviceTracker {
        /**
         * Six seconds in milliseconds.
         */
        private const val FILTER_DURATION = 6L * 1000L
        /**
         * Maps a device address to the System.currentTimeMillis time of its last markSeen. Both
         * accessors are synchronized on the object, since scan events and markSeen can come from
         * different threads.
         */
        private val recentDevices = hashMapOf<String, Long>()

        @Synchronized
        fun markSeen(device: BluetoothDevice) {
            recentDevices[device.address] = System.currentTimeMillis()
        }

        @Synchronized
        fun shouldReport(device:BluetoothDevice): Boolean {
            if (recentDevices.containsKey(device.address)) {
                val lastSeen = recentDevices[device.address]!!
                // An entry expires only once strictly more than the window has passed. If it was
                // marked at 10000, a check at 16000 still returns false, while a check at 16001
                // removes the entry and returns true. Unknown addresses are always reported.
                if (lastSeen + FILTER_DURATION < System.currentTimeMillis()) {
                    recentDevices.remove(device.address)
                } else {
                    return false
                }
            }
            return true
        }
    }
}
