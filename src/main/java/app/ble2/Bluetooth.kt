/*
 * Wraps the Android Bluetooth Low Energy stack in one process-wide object that turns every
 * platform callback into a BtEvent emitted on BleEventBus from coroutines on a shared IO scope.
 * The synchronous methods return AuthState only to say whether a request was issued, and the real
 * outcome arrives later as an event. configure() obtains the adapter and LE scanner and registers
 * for adapter on/off broadcasts. startScan() feeds results into ScanTracker, whose timer publishes
 * the strongest device every 300 ms. The usual order is configure, startScan, connect,
 * discoverServices with the wanted UUIDs, then enableNotifications or writeCharacteristic, because
 * those two read the characteristic cache filled during discovery.
 */
package app.ble2

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.content.Context
import android.os.Build
import app.ble.BleEventBus
import app.ble.BoundedList
import bluetooth2.AuthState
import bluetooth2.BtEvent
import java.util.UUID
import kotlin.concurrent.fixedRateTimer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Bluetooth manager
 *
 */
object Bluetooth {
    /** Bluetooth adapter */
    var adapter: android.bluetooth.BluetoothAdapter? = null
        /**
         * Only this object replaces the adapter: initAdapter sets it and reset clears it.
         */
        private set
    /** Bluetooth scanner */
    private var scanner: android.bluetooth.le.BluetoothLeScanner? = null
    /** Bluetooth device */
    var device: android.bluetooth.BluetoothDevice? = null
        private set
    /**
     * Non-null from a successful connect until resetConnection runs; while it or device is set,
     * connect refuses to open a second link.
     */
    private var gatt: android.bluetooth.BluetoothGatt? = null
    /**
     * Used by requestMtu when the caller passes no value; the MTU the peer actually accepts
     * arrives in MtuChangeEvent.
     */
    private val DEFAULT_MTU: Int = 420
    private val DEFAULT_SCAN_SETTINGS: android.bluetooth.le.ScanSettings = android.bluetooth.le.ScanSettings.Builder()
        .setScanMode(android.bluetooth.le.ScanSettings.SCAN_MODE_LOW_LATENCY)
        .build()
    /**
     * Replaced by configure and restored to the default by teardown; it takes effect at the next
     * startScan.
     */
    private var scanSettings: android.bluetooth.le.ScanSettings = DEFAULT_SCAN_SETTINGS
    /**
     * A null list is passed straight to startScan, which then applies no filtering.
     */
    private var scanFilters: ArrayList<android.bluetooth.le.ScanFilter>? = null
    /** Bluetooth characteristics */
    private val characteristics: HashMap<java.util.UUID, android.bluetooth.BluetoothGattCharacteristic> =
        HashMap<java.util.UUID, android.bluetooth.BluetoothGattCharacteristic>()
    /** Bluetooth service uuids */
    private var serviceUuids: ArrayList<java.util.UUID> = ArrayList<java.util.UUID>()
    /** Bluetooth characteristic uuids */
    private var characteristicUuids: ArrayList<java.util.UUID> = ArrayList<java.util.UUID>()

    /**
     * Keeps startScan from starting a second scan; only stopScan and reset clear it.
     */
    private var scanning: java.util.concurrent.atomic.AtomicBoolean = java.util.concurrent.atomic.AtomicBoolean(false)
    /**
     * Set while a connection attempt is pending, and connect returns FAILED whenever it is true;
     * only resetConnection and reset clear it.
     */
    private var connecting: java.util.concurrent.atomic.AtomicBoolean = java.util.concurrent.atomic.AtomicBoolean(false)

    /** Bluetooth scope */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Init bluetooth adapter
     *
     * @param context
     */
    private fun initAdapter(context: Context) {
        // Fetches the adapter through the system BluetoothManager service, so this needs a Context
        // that can reach system services.
        val bluetoothManager: BluetoothManager =
            context.getSystemService(android.content.Context.BLUETOOTH_SERVICE) as BluetoothManager
        // The adapter can be null on hardware without Bluetooth; the scanner then stays null too
        // and startScan returns FAILED.
        adapter = bluetoothManager.adapter

        // The adapter state is emitted asynchronously, so subscribers may receive it after
        // initAdapter has returned.
        scope.launch(Dispatchers.IO) {
            if (adapter != null && adapter!!.isEnabled == true) {
                BleEventBus.emit(
                    BtEvent.AdapterEvent(true)
                )
            } else {
                BleEventBus.emit(
                    BtEvent.AdapterEvent(false)
                )
            }
        }
        // The LE scanner is null while the adapter is off, which is why the broadcast receiver
        // calls initAdapter again on STATE_ON.
        scanner = adapter?.bluetoothLeScanner
    }

    /**
     * Reset bluetooth
     */
    @SuppressLint("MissingPermission")
    fun reset() {
        // The GATT client is closed before its reference is dropped so the platform connection is
        // released rather than leaked.
        gatt?.close()
        adapter = null
        scanner = null
        device = null
        gatt = null
        // The timer stops and cached results are cleared so no stale device is published after a
        // reset.
        ScanTracker.stopTimer()
        ScanTracker.results.clear()
        characteristics.clear()
        serviceUuids.clear()
        characteristicUuids.clear()
        connecting.set(false)
        scanning.set(false)
    }

    /**
     * Reset bluetooth connection
     */
    @SuppressLint("MissingPermission")
    fun resetConnection() {
        // Clears only connection state; adapter, scanner and scan results stay, so scanning can
        // resume. GattCallback calls this on every disconnect.
        gatt?.close()
        device = null
        gatt = null
        characteristics.clear()
        serviceUuids.clear()
        characteristicUuids.clear()
        connecting.set(false)
    }

    /**
     * Connect to bluetooth device
     *
     * @param context
     * @param device
     * @return
     */
    @SuppressLint("MissingPermission")
    fun connect(context: Context, device: android.bluetooth.BluetoothDevice): AuthState {
        // A second call while an attempt is pending returns FAILED without touching the link
        // already being opened.
        if (connecting.get() == true) return AuthState.FAILED
        // Proceeds only when no device or GATT is held; otherwise the else branch tears down the
        // current link and returns FAILED, so a retry of connect then succeeds.
        if (this.device == null && gatt == null) {
            connecting.set(true)
            // Scanning is stopped first, which also halts ScanTracker publishing.
            stopScan()

            scope.launch(Dispatchers.IO) {
                BleEventBus.emit(
                    BtEvent.ConnectingEvent()
                )
            }

            // The device is stored before connectGatt, so a failed call leaves it set until
            // resetConnection below clears it.
            this.device = device
            // autoConnect false requests a direct connection, and TRANSPORT_LE forces the LE
            // transport.
            val gatt: android.bluetooth.BluetoothGatt? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                this.device?.connectGatt(
                    context,
                    false,
                    GattCallback,
                    android.bluetooth.BluetoothDevice.TRANSPORT_LE
                )
            } else {
                this.device?.connectGatt(
                    context,
                    false,
                    GattCallback,
                    android.bluetooth.BluetoothDevice.TRANSPORT_LE
                )
            }
            // OK only means the connection was requested; the result arrives as a ConnectionEvent
            // from onConnectionStateChange.
            if (gatt == null) {
                resetConnection()
                return AuthState.FAILED
            }
            this.gatt = gatt
            return AuthState.OK
        } else {
            resetConnection()
            return AuthState.FAILED
        }
    }

    /**
     * Disconnect from bluetooth device
     *
     */
    @SuppressLint("MissingPermission")
    fun disconnect() {
        // Only requests the disconnect; cleanup happens when onConnectionStateChange reports
        // STATE_DISCONNECTED and calls resetConnection.
        gatt?.disconnect()
    }

    /**
     * Discover services
     *
     * @param gatt
     * @param svcList
     * @param chrcList
     * @return
     */
    @SuppressLint("MissingPermission")
    fun discoverServices(
        gatt: android.bluetooth.BluetoothGatt?,
        svcList: ArrayList<UUID>,
        chrcList: ArrayList<UUID>
    ): AuthState {
        // The lists are stored before discovery starts so onServicesDiscovered can filter with
        // them; they are kept by reference, so later changes by the caller affect filtering.
        serviceUuids = svcList
        characteristicUuids = chrcList
        // A passed GATT is preferred, with the stored one as fallback; FAILED only when both are
        // null. The outcome arrives as ServiceDiscoveryEvent.
        if (gatt != null) {
            gatt.discoverServices()
            return AuthState.OK
        } else if (this.gatt != null) {
            this.gatt?.let {
                it.discoverServices()
                return AuthState.OK
            }
        }
        return AuthState.FAILED
    }

    /**
     * Enable notifications for a characteristic
     *
     * @param chrcUuid characteristic uuid
     * @param gatt bluetooth gatt
     */
    @SuppressLint("MissingPermission")
    fun enableNotifications(chrcUuid: UUID, gatt: android.bluetooth.BluetoothGatt): AuthState {
        // Only characteristics cached by onServicesDiscovered are found, so discovery must have
        // completed for this UUID first.
        val characteristic = characteristics[chrcUuid]
        return if (characteristic != null) {
            // Enables local delivery, then writes ENABLE_NOTIFICATION_VALUE to the
            // characteristic's descriptor so the peer starts sending; completion arrives as
            // DescriptorWriteEvent.
            gatt.setCharacteristicNotification(
                characteristic,
                true
            )
            val descriptor = characteristic.getDescriptor(
                java.util.UUID.fromString(
                    "00002902-0000-1000-8000-00805f9b34fb"
                )
            )
            descriptor.value = android.bluetooth.BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
            gatt.writeDescriptor(descriptor)
            AuthState.OK
        } else {
            // failed to enable notifications
            AuthState.FAILED
        }
    }

    /**
     * Request mtu
     *
     * @param gatt
     * @param mtu
     * @return
     */
    @SuppressLint("MissingPermission")
    fun requestMtu(gatt: android.bluetooth.BluetoothGatt?, mtu: Int = DEFAULT_MTU): AuthState {
        // Same fallback as discoverServices; the negotiated size arrives via onMtuChanged.
        if (gatt != null) {
            gatt.requestMtu(mtu)
            return AuthState.OK
        } else if (this.gatt != null) {
            this.gatt?.let {
                it.requestMtu(mtu)
                return AuthState.OK
            }
        }
        return AuthState.FAILED
    }

    /**
     * Configure bluetooth adapter and scanner with initAdapter() and register the adapter state receiver
     *
     * @param context
     * @param filterList
     * @param scanSettings
     */
    fun configure(
        context: Context,
        filterList: ArrayList<android.bluetooth.le.ScanFilter>? = null,
        scanSettings: android.bluetooth.le.ScanSettings = DEFAULT_SCAN_SETTINGS
    ) {
        // Filters and settings are stored before the adapter is initialised, and they apply from
        // the next startScan.
        this.scanFilters = filterList
        this.scanSettings = scanSettings
        initAdapter(context)
        // Registers the broadcast receiver; teardown unregisters it, so each configure should be
        // paired with one teardown.
        AdapterStateReceiver.register(context)
    }

    /**
     * Start scanning for bluetooth devices
     *
     * @return
     */
    @SuppressLint("MissingPermission")
    fun startScan(): AuthState {
        // FAILED when a scan is already running or when no scanner exists, for example while the
        // adapter is off.
        if (scanning.get()) return AuthState.FAILED
        scanner?.let {
            // The flag is set before the platform scan starts so a concurrent caller is refused.
            scanning.set(true)
            it.startScan(scanFilters, scanSettings, ScanResultCallback)
            // From here every 300 ms the tracker drops expired devices and publishes the closest
            // one.
            ScanTracker.startTimer()

            scope.launch(Dispatchers.IO) {
                BleEventBus.emit(
                    BtEvent.ScanningEvent(
                        true
                    )
                )
            }
            return AuthState.OK
        } ?: return AuthState.FAILED
    }

    /**
     * Stop scanning for bluetooth devices
     *
     */
    @SuppressLint("MissingPermission")
    fun stopScan(){
        // Works even when no scan is running, and ScanningEvent(false) is emitted in every case.
        scanning.set(false)

        scope.launch(Dispatchers.IO){
            BleEventBus.emit(
                BtEvent.ScanningEvent(
                    false
                )
            )
        }
        // The timer stops but cached results are kept; only reset clears them.
        ScanTracker.stopTimer()
        scanner?.let {
            it.stopScan(ScanResultCallback)
        }
    }

    /**
     * Reset bluetooth adapter, scanner, and device, unregister bluetooth broadcast receiver and cancel scope.
     *
     * @param context
     */
    fun teardown(context: android.content.Context) {
        // Restores the defaults so a later configure starts from clean scan parameters.
        scanFilters = null
        scanSettings = DEFAULT_SCAN_SETTINGS
        reset()
        context.unregisterReceiver(AdapterStateReceiver)
        // The scope is a val and cannot be recreated, so after cancellation no coroutine launched
        // here runs again and no further events are emitted in this process.
        scope.cancel("in Bluetooth.teardown()")
    }

    /**
     * Write to a bluetooth characteristic
     *
     * @param packet data to write
     * @param chrcUuid characteristic uuid
     * @return
     */
    @SuppressLint("MissingPermission")
    fun writeCharacteristic(packet: ByteArray, chrcUuid: UUID): AuthState {
        // Requires both a live GATT and a characteristic cached by discovery; the packet is placed
        // on the characteristic's value and then written.
        if (gatt != null) {
            characteristics[chrcUuid]?.let { char ->
                char.value = packet
                gatt?.let { g ->
                    g.writeCharacteristic(char)
                    return AuthState.OK
                } ?: return AuthState.FAILED
            }
        }
        return AuthState.FAILED
    }

    /**
     *  [BluetoothAdapter] state receiver
     *
     */
    private object AdapterStateReceiver : android.content.BroadcastReceiver() {
        /**
         * Register broadcast receiver with [BluetoothAdapter.ACTION_STATE_CHANGED]
         *
         * @param context
         */
        fun register(context: android.content.Context) {
            // Listens only for adapter on/off transitions.
            val intentFilter: android.content.IntentFilter = android.content.IntentFilter()
            intentFilter.apply {
                addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
            }
            context.registerReceiver(this, intentFilter)
        }

        override fun onReceive(context: android.content.Context?, intent: android.content.Intent?) {
            intent?.let { intent ->
                if (intent.action == BluetoothAdapter.ACTION_STATE_CHANGED) {
                    // A missing extra defaults to STATE_OFF, so such a broadcast is handled as the
                    // adapter turning off.
                    val state: Int? = intent.getIntExtra(
                        android.bluetooth.BluetoothAdapter.EXTRA_STATE,
                        android.bluetooth.BluetoothAdapter.STATE_OFF
                    )

                    // Intermediate states such as turning on or off match no branch and are
                    // ignored.
                    scope.launch(Dispatchers.IO) {
                        when (state) {
                            android.bluetooth.BluetoothAdapter.STATE_ON -> {
                                // Re-initialising obtains the scanner now available; initAdapter
                                // emits its own AdapterEvent(true), so subscribers receive that
                                // event twice.
                                initAdapter(context!!)
                                BleEventBus.emit(
                                    BtEvent.AdapterEvent(
                                        true
                                    )
                                )
                            }
                            android.bluetooth.BluetoothAdapter.STATE_OFF -> {
                                // Drops the connection and scan state entirely; after STATE_ON the
                                // caller must start scanning again.
                                reset()
                                BleEventBus.emit(
                                    BtEvent.AdapterEvent(
                                        false
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     *  [BluetoothGatt] callback
     *
     * @see BluetoothGattCallback
     */
    private object GattCallback : android.bluetooth.BluetoothGattCallback() {
        /**
         * Each override forwards to the bus on the scope so the Binder callback thread returns at
         * once.
         */
        override fun onCharacteristicChanged(
            gatt: android.bluetooth.BluetoothGatt,
            characteristic: android.bluetooth.BluetoothGattCharacteristic
        ) {
            super.onCharacteristicChanged(gatt, characteristic)

            scope.launch(Dispatchers.IO) {
                BleEventBus.emit(
                    BtEvent.NotificationEvent(
                        characteristic
                    )
                )
            }
        }

        override fun onCharacteristicRead(
            gatt: android.bluetooth.BluetoothGatt,
            characteristic: android.bluetooth.BluetoothGattCharacteristic,
            status: Int
        ) {
            super.onCharacteristicRead(gatt, characteristic, status)

            scope.launch(Dispatchers.IO) {
                BleEventBus.emit(
                    BtEvent.ReadEvent(
                        characteristic
                    )
                )
            }
        }

        /**
         * In ConnectionEvent the third argument is an error flag: true when the status is not
         * GATT_SUCCESS.
         */
        override fun onConnectionStateChange(
            gatt: android.bluetooth.BluetoothGatt,
            status: Int,
            newState: Int
        ) {
            super.onConnectionStateChange(gatt, status, newState)

            scope.launch(Dispatchers.IO) {
                when (newState) {
                    // A connect reported with a nonzero status, for example 133, is still
                    // delivered as connected, with the error flag true.
                    android.bluetooth.BluetoothGatt.STATE_CONNECTED -> {
                        BleEventBus.emit(
                            BtEvent.ConnectionEvent(
                                gatt,
                                true,
                                status != android.bluetooth.BluetoothGatt.GATT_SUCCESS
                            )
                        )
                    }
                    // a disconnect with status 19 is not reported as an error
                    android.bluetooth.BluetoothGatt.STATE_DISCONNECTED -> {
                        // State is cleared before the event is emitted, so subscribers handling
                        // the disconnect can call connect again straight away.
                        resetConnection()
                        BleEventBus.emit(
                            BtEvent.ConnectionEvent(
                                gatt,
                                false,
                                (status != android.bluetooth.BluetoothGatt.GATT_SUCCESS) && (status != 19)
                            )
                        )
                    }
                }
            }
        }

        override fun onDescriptorWrite(
            gatt: android.bluetooth.BluetoothGatt,
            descriptor: android.bluetooth.BluetoothGattDescriptor,
            status: Int
        ) {
            super.onDescriptorWrite(gatt, descriptor, status)

            scope.launch(Dispatchers.IO) {
                BleEventBus.emit(
                    BtEvent.DescriptorWriteEvent(
                        gatt,
                        status != android.bluetooth.BluetoothGatt.GATT_SUCCESS
                    )
                )
            }
        }

        /**
         * After any MTU change, whatever its status, low-power connection priority is requested.
         */
        @SuppressLint("MissingPermission")
        override fun onMtuChanged(gatt: android.bluetooth.BluetoothGatt?, mtu: Int, status: Int) {
            super.onMtuChanged(gatt, mtu, status)
            gatt?.requestConnectionPriority(android.bluetooth.BluetoothGatt.CONNECTION_PRIORITY_LOW_POWER)

            scope.launch(Dispatchers.IO) {
                BleEventBus.emit(
                    BtEvent.MtuChangeEvent(
                        gatt,
                        mtu,
                        status != android.bluetooth.BluetoothGatt.GATT_SUCCESS
                    )
                )
            }
        }

        /**
         * The RSSI is forwarded without checking status.
         */
        override fun onReadRemoteRssi(gatt: android.bluetooth.BluetoothGatt, rssi: Int, status: Int) {
            super.onReadRemoteRssi(gatt, rssi, status)

            scope.launch(Dispatchers.IO) {
                BleEventBus.emit(
                    BtEvent.RssiReadEvent(
                        rssi
                    )
                )
            }
        }

        /**
         * Called by the platform after discoverServices; fills the cache that enableNotifications
         * and writeCharacteristic read.
         */
        override fun onServicesDiscovered(gatt: android.bluetooth.BluetoothGatt?, status: Int) {
            super.onServicesDiscovered(gatt, status)
            // A characteristic is cached only when both its service UUID and its own UUID were
            // listed; the map is not cleared here, so repeated discovery overwrites entries.
            gatt?.let {
                for (service in gatt.services) {
                    if (service.uuid in serviceUuids) {
                        for (characteristic in service.characteristics) {
                            if (characteristic.uuid in characteristicUuids)
                                characteristics[characteristic.uuid] = characteristic
                        }
                    }
                }
            }

            // The event is emitted even when gatt is null, with the error flag taken from status.
            scope.launch(Dispatchers.IO) {
                BleEventBus.emit(
                    BtEvent.ServiceDiscoveryEvent(
                        gatt,
                        status != android.bluetooth.BluetoothGatt.GATT_SUCCESS
                    )
                )
            }
        }
    }

    /**
     *  [ScanResult] callback
     *
     * @see ScanCallback
     */
    private object ScanResultCallback : android.bluetooth.le.ScanCallback() {
        override fun onScanResult(callbackType: Int, result: android.bluetooth.le.ScanResult?) {
            super.onScanResult(callbackType, result)
            result?.let {
                it.rssi.let {
                    // Only negative RSSI values are tracked; results reporting 0 or above are
                    // dropped.
                    if (it < 0)
                        ScanTracker.addResult(result)
                }
            }
        }
    }

    /**
     * Tracks scan results by address and stores them in a map.
     */
    private object ScanTracker {
        /**
         * Timer period: expiry checks and publishing run every 300 ms.
         */
        private val SCAN_PERIOD_MS: Long = 300
        /**
         * A device unseen for more than 1000 ms is dropped: seen at t=5000, it is removed on the
         * first tick after t=6000.
         */
        private val EXPIRY_MS: Long = 1000
        /**
         * Maps each address to its latest result and the wall-clock time it arrived.
         */
        private val resultsByAddress =
            java.util.concurrent.ConcurrentHashMap<String, Pair<android.bluetooth.le.ScanResult, Long>>()
        private var scanTimer: java.util.Timer? = null
        /**
         * Recent RSSI samples per address, averaged by averageRssi.
         */
        private val rssiSamples = java.util.concurrent.ConcurrentHashMap<String, BoundedList<Int>>()

        /**
         * Exposes the live map so reset can clear it.
         */
        val results get() = resultsByAddress

        /**
         * Check scan results for expiration and remove them
         */
        private fun removeExpired() {
            val currentTime = System.currentTimeMillis()
            // ConcurrentHashMap keys may be removed while being iterated, and the timer thread
            // does this while scan callbacks add entries.
            for (address in resultsByAddress.keys) {
                val entry = resultsByAddress[address]
                entry?.let {
                    if (it.second + EXPIRY_MS < currentTime) {
                        resultsByAddress.remove(address)
                        // Samples are dropped with the result, so a device that reappears starts
                        // averaging afresh.
                        rssiSamples.remove(address)
                    }
                }
            }
        }

        /**
         * Extract payload data from a [ScanResult]
         *
         * @param result [ScanResult]
         * @return payload data
         */
        private fun extractPayload(result: android.bluetooth.le.ScanResult): ByteArray? {
            // Takes indices 48 through 55 inclusive, eight bytes; null when there is no scan
            // record, and the record must hold at least 56 bytes.
            return result.scanRecord?.bytes?.slice(48..55)?.toByteArray()
        }

        /**
         * Post the [ScanResult] with the highest RSSI value
         */
        private fun publishClosestResult() {
            var closestEntry: Triple<android.bluetooth.le.ScanResult, Int, ByteArray?>? = null
            val scanResults: ArrayList<Triple<android.bluetooth.le.ScanResult, Int, ByteArray?>> = ArrayList()

            for (address in resultsByAddress.keys) {
                val entry = resultsByAddress[address]
                if (entry != null) {
                    val scanResult = entry.first ?: continue
                    // Each entry pairs the result with its averaged RSSI and payload; all entries
                    // go into the batch and the strongest is tracked.
                    val entry_ = Triple(scanResult, averageRssi(address), extractPayload(scanResult))

                    if (closestEntry == null) {
                        closestEntry = entry_
                    } else {
                        // Strict comparison keeps the earlier entry on ties, and map iteration
                        // order is unspecified; for averages -60 and -75, the -60 device wins.
                        if (entry_.second > closestEntry!!.second) {
                            closestEntry = entry_
                        }
                    }
                    scanResults.add(entry_)
                }
            }

            // With no tracked devices ScanResultEvent(null, null) is sent; the batch event is sent
            // every tick, even when empty.
            scope.launch(Dispatchers.IO) {
                closestEntry?.let {
                    BleEventBus.emit(
                        BtEvent.ScanResultEvent(
                            Pair(closestEntry!!.first, closestEntry!!.second),
                            closestEntry!!.third
                        )
                    )
                } ?: BleEventBus.emit(
                    BtEvent.ScanResultEvent(null, null)
                )
                BleEventBus.emit(
                    BtEvent.BatchScanResultsEvent(scanResults)
                )
            }
        }

        /**
         * Calculate the average RSSI value of the last two samples
         *
         * @param addr device address
         * @return RSSI value
         */
        private fun averageRssi(addr: String): Int {
                // Samples -60 and -71 give -65.5, truncated toward zero to -65. Fewer than two
                // samples, or none, give -120, below any real average because samples are clamped
                // at -100.
                try {
                    if (rssiSamples[addr]!!.size() == 2) {
                        return ((rssiSamples[addr]!!.items[0] + rssiSamples[addr]!!.items[1])/2.0).toInt()
                    }else {
                        return -120
                    }
                }catch (e: Exception) {
                    return -120
                }
        }

        /**
         * Add a new result to the tracker
         *
         * @param result [ScanResult]
         */
        fun addResult(result: android.bluetooth.le.ScanResult) {
            // Each new result replaces the previous one and refreshes its timestamp, which keeps
            // the device from expiring.
            resultsByAddress[result.device.address] = Pair(result, System.currentTimeMillis())
            try {
                // The list is created with capacity 2, matching the two-sample check in
                // averageRssi.
                if (!rssiSamples.containsKey(result.device.address)) {
                    rssiSamples[result.device.address] = BoundedList(2)
                }
                // Readings below -100 are clamped, so -110 is stored as -100 and averages stay
                // within -100 to -1.
                if (result.rssi < -100){
                    // If the timer thread removed the list after the check above, a fresh list is
                    // created so the sample is not lost.
                    rssiSamples[result.device.address]?.add(-100) ?: run {
                        rssiSamples[result.device.address] = BoundedList(2)
                        rssiSamples[result.device.address]!!.add(-100)
                    }
                }else {
                    rssiSamples[result.device.address]?.add(result.rssi) ?: run {
                        rssiSamples[result.device.address] = BoundedList(2)
                        rssiSamples[result.device.address]!!.add(result.rssi)
                    }
                }
            }catch (e: NullPointerException) {
            }
        }

        /**
         * Start the scan timer
         *
         */
        fun startTimer() {
            // fixedRateTimer runs on its own background thread; expired entries are removed before
            // publishing so a stale device cannot be chosen.
            scanTimer = fixedRateTimer(period = SCAN_PERIOD_MS) { removeExpired(); publishClosestResult() }
        }

        /**
         * Stop the scan timer
         *
         */
        fun stopTimer() {
            // Does nothing when no timer is running, so stopScan and reset may both call it.
            scanTimer?.let {
                it.cancel()
                scanTimer = null
            }
        }
    }
}
