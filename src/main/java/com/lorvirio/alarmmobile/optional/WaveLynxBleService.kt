/*
 * Runs the mobile-credential BLE exchange as a foreground service. onCreate creates the
 * notification channel, binds a ReaderCallback to the BluetoothController and registers a
 * StateChangeReceiver. After that, controller events drive scanning, connecting and the
 * WlTransaction message exchange inside ReaderCallback. Device state changes arrive through
 * onStateChanged, which recomputes the status with CredentialsStateManager and then either
 * refreshes the notification or shuts down. The notification's stop action comes back as a start
 * command that also ends the service through shutDown.
 */
package com.lorvirio.alarmmobile.optional

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.app.TaskStackBuilder
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.IBinder
import android.os.SystemClock
import android.widget.Toast
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import accountsetup.CredentialsRepositoryProvider
import accountsetup.CredentialsStoreProvider
import accountsetup.TroubleshootRepositoryProvider
import bluetooth2.AuthState
import bluetooth2.BleCallback
import bluetooth2.BluetoothController
import bluetooth2.BtEvent
import bluetooth2.WlCredential
import app.ble.BleScanResult
import app.util4.StringUtils as HexCodec
import bluetooth.BluetoothAdapterStateChecker
import com.lorvirio.alarmmobile.android.feature.galmenia.ui.GalmeNiaActivity
import com.lorvirio.alarmmobile.android.feature.galmenia.ui.fragment.CredentialsFragment
import com.galvavel.leafble.WlTransaction
import app.credential.CommunicationCounterStore
import compat.ContextColors
import app.credentials.CredentialsStateManager
import app.devicestatus.LocationAvailability
import app.devicestatus.NfcAvailability
import app.devicestatus.StateChangeReceiver
import app.devicestatus.StateListener
import app.res.DrawableRes
import app.events.model.IconIds
import app.doorbell.call2.NfcBleController
import app.callback4.Callback as SuccessListener
import bluetooth.permission.DefaultPermissionGate
import app.device.credential.ReaderCommunicationHandler
import app.device.credential.ReaderCredentialStore
import hardware.ApplicationStatus
import app.resources2.StringResources
import app.util4.DeviceInfo
import app.util4.Logger2
import java.util.ArrayList

/**
 * This service maintains the connection between a mobile credential and a compatible
 * WaveLynx Bluetooth reader.
 *
 * When this service is running it will show a foreground notification informing the user
 * of the active service and providing a way to shut it down.  It will also instruct the user
 * to re-enable Bluetooth and/or Location if they are found to be inactive, etc.
 */
class WaveLynxBleService : Service(), StateListener {
    companion object {
        /**
         * startForeground and every later notify call share this id, so each update replaces the
         * same notification.
         */
        const val NOTIFICATION_ID = 103
        /**
         * onStartCommand treats this intent action as a request to shut the service down;
         * stopPendingIntent sends it.
         */
        const val SERVICE_ACTION_STOP_BT_SERVICE = "STOP_BLUETOOTH_SERVICE"
    }

    /**
     * Receives BluetoothController events for this service; outerContext is only used to build the
     * credential store.
     */
    inner class ReaderCallback(private val outerContext: Context) : BleCallback {

        private fun log(message: String) {
            Logger2.logDebugPii("GalmeNia: $message")
        }

        /**
         * Runs once the controller reports authentication. It loads the stored reader
         * communication info, decodes its hex fields into a WlCredential and starts a
         * WlTransaction. It sends the first outgoing message only when that message reads back as
         * AuthState.OK.
         */
        override fun onAuthenticated() {
            log("Sending badge...")
            val credential = loader.getReaderCommunicationInfo()
            if (credential != null) {
                val wlCred = WlCredential(
                    cp = HexCodec.hexToBytes(credential.cp),
                    kmd = HexCodec.hexToBytes(credential.kmd),
                    dUId = HexCodec.hexToBytes(credential.deviceId)
                )
                WlTransaction.beginTransaction(false, wlCred, true, false)
                val result = WlTransaction.readCentralMessage()
                if (result.first == AuthState.OK) {
                    bleReader.sendPacket(result.second)
                } else {
                    reportError()
                }
            } else {
                // Without stored credential info, nothing is sent and no error is counted.
                log("NO credential found!")
            }
        }

        override fun onConnected() {
            log("Connecting...")
        }

        /**
         * Lazy, so the repository is built on the first authentication rather than when the
         * callback is created.
         */
        private val loader: ReaderCredentialStore by lazy {
            CredentialsRepositoryProvider(outerContext).repository
        }

        // time at which a discovered reader was last logged
        private var lastReaderLogTime = SystemClock.elapsedRealtime()

        /**
         * Each failure raises the Bluetooth error counter and asks the controller for its status
         * again.
         */
        private fun reportError() {
            log("Error")
            sessionController.incrementBtErrorCounter()
            bleReader.getStatus()
        }

        /**
         * Scan result lists are ignored; connecting happens per device in onPeripheralDiscovered.
         */
        override fun onDevicesListed(devices: ArrayList<BleScanResult>) {}
        override fun onError(errorEvent: BtEvent) {
            reportError()
        }

        /**
         * Feeds each incoming packet to the transaction. Unless it reports FAILED, the next
         * outgoing message decides the step: OK and AUTHENTICATED send its payload, COMPLETE ends
         * the exchange, and any other state counts as an error.
         */
        override fun onPacketReceived(packet: ByteArray) {
            if (WlTransaction.handleCentralMessage(packet) == AuthState.FAILED) {
                reportError()
            } else {
                val result = WlTransaction.readCentralMessage()
                when(result.first) {
                    AuthState.OK -> {
                        bleReader.sendPacket(result.second)
                    }

                    AuthState.COMPLETE -> {
                        log("Completed")
                        // Uses the service-level credentialsLoader, not this callback's loader,
                        // and then remembers the reader and stops scanning before counting the
                        // success.
                        credentialsLoader.resetReaderCommunication()
                        bleReader.rememberConnectedDevice()
                        bleReader.stopScan()
                        sessionController.incrementBtSuccessCounter()
                    }

                    AuthState.AUTHENTICATED -> {
                        log("Authenticated")
                        bleReader.sendPacket(result.second)
                    }

                    else -> {
                        reportError()
                    }
                }
            }
        }

        override fun onPeripheralDiscovered(
            peripheral: BluetoothDevice?,
            rssi: Int?,
            rUid: ByteArray?
        ) {
            // Discoveries missing a device or a signal strength are ignored, and rUid is not used.
            if (peripheral != null && rssi != null) {
                val elapsedRealtime = SystemClock.elapsedRealtime()
                // log reader detections at most once every 3 seconds
                if (elapsedRealtime > lastReaderLogTime + 3000L) {
                    lastReaderLogTime = elapsedRealtime
                    log("reader detected at $rssi ($elapsedRealtime)")
                }
                // only connect to readers with a strong enough signal
                if (rssi > -72) {
                    bleReader.connectReader(peripheral)
                }
            }
        }

        override fun onScanStarted() {
            log("Stopped")
        }

        override fun onScanStopped() {
            log("Scanning...")
        }

        /**
         * Asks for status as soon as the controller is ready, as it also does after errors and
         * disconnects.
         */
        override fun onReady() {
            bleReader.getStatus()
        }

        override fun onServicesDiscovered() {
            bleReader.pause()
        }

        override fun disconnected() {
            log("Disconnected")
            bleReader.getStatus()
        }
    }

    /**
     * Only shutDown uses this, calling onSuccess after stopping the service.
     */
    private val coordinator: SuccessListener by lazy { NfcBleController(applicationContext) }
    private val bleReader by lazy { BluetoothController(this) }
    /**
     * Holds the Bluetooth success and error counters that ReaderCallback updates.
     */
    private val sessionController by lazy { CommunicationCounterStore(this) }
    val notificationManager by lazy { applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager }
    /**
     * Combines the credential store with NFC, Bluetooth adapter, location and permission checks to
     * give one ApplicationStatus; onStateChanged and buildNotification each call computeState
     * afresh.
     */
    private val stateMachine by lazy {
        CredentialsStateManager(
                CredentialsStoreProvider(this).store,
                NfcAvailability(this),
                BluetoothAdapterStateChecker(),
                LocationAvailability(this),
                DefaultPermissionGate(this)
        )
    }
    /**
     * Base intent for contentPendingIntent; the extra records that the screen was opened from the
     * Bluetooth notification.
     */
    val activityIntent by lazy {
        Intent(this, GalmeNiaActivity::class.java).apply {
            putExtra("CREDENTIALS_OPENED_FROM_KEY", CredentialsFragment.OpenedFrom.BLUETOOTH_NOTIFICATION)
        }
    }
    /**
     * Opens GalmeNiaActivity with its parent stack so back navigation works when launched
     * from the notification.
     */
    private val contentPendingIntent by lazy {
        TaskStackBuilder.create(this).run {
            addNextIntentWithParentStack(activityIntent)
            getPendingIntent(0, PendingIntent.FLAG_IMMUTABLE)
        }
    }
    /**
     * Targets this service with the stop action. FLAG_CANCEL_CURRENT cancels any earlier pending
     * intent with request code 0 before this one is created, and FLAG_IMMUTABLE keeps holders of
     * the intent from altering it.
     */
    private val stopPendingIntent by lazy {
        Intent(this, WaveLynxBleService::class.java).apply {
            action = SERVICE_ACTION_STOP_BT_SERVICE
        }.let {
            val flag = PendingIntent.FLAG_CANCEL_CURRENT
            PendingIntent.getService(this, 0, it, flag or PendingIntent.FLAG_IMMUTABLE)
        }
    }

    // the receiver that reports device state changes to this service
    private lateinit var receiver: StateChangeReceiver

    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * The channel is created before any notification is built, and ReaderCallback is bound ahead
     * of the first getStatus request; the receiver assigned here is the one onDestroy unregisters.
     */
    override fun onCreate() {
        super.onCreate()
        createChannel()
        bleReader.bind(ReaderCallback(this))
        bleReader.getStatus()
        registerStopReceiver()
        Logger2.logVerbose("GalmeNia: WaveLynxBleService created")
    }

    /**
     * Pauses and unbinds the controller before unregistering the receiver; because receiver is
     * lateinit, this relies on onCreate having run registerStopReceiver.
     */
    override fun onDestroy() {
        bleReader.pause()
        bleReader.unbind()
        unregisterReceiver(receiver)
        super.onDestroy()
        Logger2.logVerbose("GalmeNia: WaveLynxBleService destroyed")
    }

    /**
     * Troubleshoot repository, used only to reset reader communication after a completed exchange.
     */
    private val credentialsLoader: ReaderCommunicationHandler by lazy {
        TroubleshootRepositoryProvider(this).troubleshootRepository
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The constant comes first, so a null intent, as on a restart, falls to the else branch
        // and goes foreground.
        if (SERVICE_ACTION_STOP_BT_SERVICE == intent?.action) {
            shutDown()
            // The toast is shown after shutDown has already asked the service to stop.
            Toast.makeText(this, StringResources.credentials_restart_bt_service, Toast.LENGTH_LONG).show()
        } else {
            // Android 10 and later get the connected-device foreground service type; older
            // versions pass 0, meaning no type.
            if (DeviceInfo.isAtLeastAndroid10()) {
                ServiceCompat.startForeground(
                    this,
                    NOTIFICATION_ID,
                    buildNotification(),
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE
                )
            } else {
                ServiceCompat.startForeground(
                    this,
                    NOTIFICATION_ID,
                    buildNotification(),
                    0
                )
            }
        }
        // Returns the default start mode of Service.
        return super.onStartCommand(intent, flags, startId)
    }

    private fun registerStopReceiver() {
        // The receiver is given this service as its StateListener and is registered through
        // ContextColors with its own intent filter and RECEIVER_NOT_EXPORTED.
        receiver = StateChangeReceiver(this)
        ContextColors.registerReceiver(
            this,
            receiver,
            receiver.getIntentFilter(),
            Context.RECEIVER_NOT_EXPORTED
        )
    }

    /**
     * Active and action-required states keep the notification up to date; any other state
     * shuts this service down.
     */
    override fun onStateChanged() {
        // Active use also queries the controller again; the action-required states only redraw the
        // notification, whose text names the missing requirement.
        when (stateMachine.computeState()) {
            ApplicationStatus.APPLICATION_ACTIVE_USING_BT -> {
                bleReader.getStatus()
                notificationManager.notify(NOTIFICATION_ID, buildNotification())
            }

            ApplicationStatus.ACTION_REQUIRED_BT_DISABLED,
            ApplicationStatus.ACTION_REQUIRED_LOCATION_DISABLED,
            ApplicationStatus.ACTION_REQUIRED_BLUETOOTH_PERMISSION_NOT_GRANTED,
            ApplicationStatus.ACTION_REQUIRED_LOCATION_PERMISSION_NOT_GRANTED -> {
                notificationManager.notify(NOTIFICATION_ID, buildNotification())
            }

            else -> {
                shutDown()
            }
        }
    }

    /**
     * A new notification is built on each call and reads the current state, so its text matches
     * that state. It is ongoing and not auto-cancelled, its close action fires stopPendingIntent
     * and a tap opens contentPendingIntent.
     */
    private fun buildNotification(): Notification =
        NotificationCompat.Builder(applicationContext, "GalmeNiaServiceChannel")
            .setContentTitle(applicationContext.resources.getString(StringResources.credentials_notification_title))
            .setContentIntent(contentPendingIntent)
            .setTicker(applicationContext.resources.getString(StringResources.credentials_notification_title))
            .setOngoing(true)
            .setAutoCancel(false)
            .setSmallIcon(IconIds.mobileCredential)
            .addAction(
                DrawableRes.icn_close, applicationContext.resources.getString(StringResources.credentials_notification_action), stopPendingIntent
            )
            .setContentText(
                applicationContext.resources.getString(
                    when (stateMachine.computeState()) {
                        ApplicationStatus.ACTION_REQUIRED_BT_DISABLED -> StringResources.credentials_notification_bt_required
                        ApplicationStatus.ACTION_REQUIRED_LOCATION_DISABLED -> StringResources.credentials_notification_loc_required
                        // A missing Bluetooth permission shows the same text as disabled
                        // Bluetooth; every state not listed, including active use, shows the OK
                        // text.
                        ApplicationStatus.ACTION_REQUIRED_BLUETOOTH_PERMISSION_NOT_GRANTED -> StringResources.credentials_notification_bt_required
                        ApplicationStatus.ACTION_REQUIRED_LOCATION_PERMISSION_NOT_GRANTED -> StringResources.credentials_notification_loc_perm_required
                        else -> StringResources.credentials_notification_ok
                    }
                )
            )
            .build()

    private fun createChannel() {
        // The channel id must match the one buildNotification uses. The channel has low importance
        // with no sound, vibration or badge, and VISIBILITY_SECRET hides it on the secure lock
        // screen.
        notificationManager.createNotificationChannel(
            NotificationChannel(
                "GalmeNiaServiceChannel",
                applicationContext.resources.getString(StringResources.credentials_notification_channel),
                NotificationManager.IMPORTANCE_LOW
            ).apply {
                setSound(null, null)
                enableVibration(false)
                setShowBadge(false)
                lockscreenVisibility = Notification.VISIBILITY_SECRET
            }
        )
    }

    /**
     * Removes the notification and stops the service, then reports success through coordinator. It
     * is reached from the stop action and from any state other than active use or action required.
     */
    private fun shutDown() {
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf()
        Logger2.logVerbose("GalmeNia: WaveLynxBleService stopped")
        coordinator.onSuccess()
    }
}
