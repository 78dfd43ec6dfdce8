/*
 * Runs a foreground service that tracks the device's location on behalf of one customer. A start
 * intent carrying a valid customerId posts a high-importance notification naming that customer. It
 * then collects location updates from AlarmModeDeviceLocationManager in a main-thread coroutine
 * scope, reposting the notification on each update. When the update flow ends, fails or is
 * cancelled, the wake lock is released and the service stops itself; a stop intent stops it
 * directly. onCreate must run first, because it sets up the notification manager and customer-name
 * store that later steps use.
 */
package com.lorvirio.alarmmobile.android.feature.alarmmode.devicelocation.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.IBinder
import android.os.PowerManager
import androidx.core.app.NotificationCompat
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import app.alarmmode.location.DeviceLocationUpdater
import app.alarmmode.location.DeviceLocationUpdaterImpl
import app.events.model.IconIds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.utils.PermissionHelper
import resources.R2
import app.ambient.data2.SessionManager2
import app.util4.DeviceInfo
import app.util4.Logger2

private const val CHANNEL_ID = "DeviceLocationServiceChannel"
private const val NOTIFICATION_ID = 106
/**
 * The location type is passed to startForeground only on Android 10 and later.
 */
private const val foregroundServiceType = ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION

class AlarmModeDeviceLocationService : Service() {

    private lateinit var locationComponent: DeviceLocationUpdater
    private lateinit var notificationManager: NotificationManager
    private lateinit var msaManager: SystemGroupStoreDelegate
    /**
     * Set by acquireWakeLock and cleared by releaseHeldWakeLock, so null means no lock is owned.
     */
    private var wakeLock: PowerManager.WakeLock? = null // Nullable WakeLock
    /**
     * Remembers the running collection so a repeated start intent does not open a second update
     * stream or take a second wake lock.
     */
    private var locationJob: Job? = null
    /**
     * SupervisorJob keeps one failing child from cancelling the scope, and Main keeps notification
     * and service calls on the main thread; onDestroy cancels it.
     */
    private val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    companion object

    private fun acquireWakeLock() {
        val powerManager = applicationContext.getSystemService(Context.POWER_SERVICE) as PowerManager
        wakeLock = powerManager.newWakeLock(
            PowerManager.PARTIAL_WAKE_LOCK,
            "AlarmModeDeviceLocation::LocationTracking"
        ).apply {
            // 10 * 60 * 1000 = 600000 ms, so the lock can lapse on its own while updates are still
            // arriving.
            acquire(10 * 60 * 1000L) // Auto-releases after 10 minutes
        }
    }

    /**
     * The same customer text fills both the short content and the expanded big-text style.
     */
    private fun createNotification(customerId: Int): Notification {

        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentTitle(applicationContext.resources.getString(R2.alarm_mode_device_location_notification_title))
            .setContentText(applicationContext.resources.getString(R2.alarm_mode_device_location_notification_body, msaManager.getCustomerName(customerId)))
            .setSmallIcon(IconIds.location)
            .setStyle(NotificationCompat.BigTextStyle()
                .bigText(applicationContext.resources.getString(R2.alarm_mode_device_location_notification_body, msaManager.getCustomerName(customerId))))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setAutoCancel(true)
            .build()
    }

    override fun onBind(intent: Intent): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        msaManager = SystemGroupStoreDelegate()

        val alarmAppContract2 = applicationContext as AlarmApplication
        val tokenManager = SessionManager2()

        locationComponent = DeviceLocationUpdaterImpl(alarmAppContract2, tokenManager, null)

    }

    override fun onDestroy() {
        super.onDestroy()
        releaseHeldWakeLock()
        serviceScope.cancel()
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
            // Defaults to -1 when the extra is absent, and startLocationUpdates rejects that
            // value.
            val customerId = intent.getIntExtra("customerId", -1)
            when (intent.action) {
                "AlarmModeDeviceCollectionActionStart" -> startLocationUpdates(customerId)
                "AlarmModeDeviceCollectionActionStop" -> stopTracking()
            }
            // If the process is killed, the system restarts the service and redelivers the last
            // intent, so tracking resumes with the same customerId.
            return START_REDELIVER_INTENT
        }

        private fun startLocationUpdates(customerId: Int) {
            if (
                PermissionHelper.hasAllLocationPermissions(this@AlarmModeDeviceLocationService)
                && customerId != -1) { // -1 check

                // On Android 8 and later the channel has to exist before startForeground posts a
                // notification on it.
                createNotificationChannel()

                if (DeviceInfo.isAtLeastAndroid10()) {
                    startForeground(
                        NOTIFICATION_ID,
                        createNotification(customerId),
                        foregroundServiceType
                    )
                } else {
                    // On versions below Android 10, call without specifying foregroundServiceType
                    startForeground(NOTIFICATION_ID, createNotification(customerId))
                }
                // This check sits after startForeground, so a repeated start still refreshes the
                // foreground notification without starting another collector.
                if (locationJob?.isActive == true) return
                acquireWakeLock()
                AlarmModeDeviceLocationManager.getInstance(applicationContext).requestCurrentLocation()

                locationJob = AlarmModeDeviceLocationManager.getInstance(applicationContext).getLocationUpdates()
                    .catch { e -> Logger2.logDebug("Location updates failed: ${e.message}") }
                    .onEach {
                        // Reusing the same id replaces the foreground notification instead of
                        // stacking new ones.
                        notificationManager.notify(NOTIFICATION_ID, createNotification(customerId))
                    }
                    .onCompletion {
                        releaseHeldWakeLock()
                        // Ties the service's life to the update stream, so it stops whenever that
                        // stream ends for any reason.
                        stopTracking()

                    }
                    .launchIn(serviceScope) // Use the lifecycle-related scope
            } else {
                Logger2.logDebug("Missing required permissions or customerId is not set")
            }
        }

        private fun createNotificationChannel() {
            val channel = NotificationChannel(
                CHANNEL_ID,
                applicationContext.resources.getString(R2.alarm_mode_device_location_title),
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                setSound(null, null)
                enableVibration(false)
            }
            notificationManager.createNotificationChannel(channel)
        }

        private fun releaseHeldWakeLock() {
            // The lock may already have expired through its timeout, so release is only called
            // while the lock is still held.
            if (wakeLock?.isHeld == true) {
                wakeLock?.release()
            }
            wakeLock = null
        }

        private fun stopTracking() {
            // STOP_FOREGROUND_REMOVE also removes the notification before the service stops.
            stopForeground(STOP_FOREGROUND_REMOVE)
            stopSelf()
        }

}
