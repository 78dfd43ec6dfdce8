/*
 * Foreground service that asks the fused location provider for high-accuracy fixes while it runs
 * and hands each one to LocationServiceController. onCreate posts the foreground notification on a
 * silent low-importance channel, gets the provider client and registers a callback on the main
 * looper; onDestroy unregisters that same callback. It does no work per start command and refuses
 * binding, so startForegroundService and stopService from the controller control its whole life.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.alarmflow.location

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.os.Looper
import androidx.core.app.NotificationCompat
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import app.events.model.IconIds
import app.intent.createLoginActivityIntent
import app.intent.PendingIntentFactory
import app.resources2.StringResources
import app.pelrerel.res.PelreRelStringIds

class WelbenorLocationService : Service() {

    companion object {
        private const val NOTIFICATION_CHANNEL_ID = "WelbenorLocationServiceChannel"
        private const val SERVICE_NOTIFICATION_ID = 105
    }

    private lateinit var fusedLocationProviderClient: FusedLocationProviderClient
    private val locationRequest: LocationRequest by lazy {
        createLocationRequest()
    }
    /**
     * Lazy, and so one instance, so the callback registered in startLocationUpdates is the very
     * object removeLocationUpdates later removes.
     */
    private val locationCallback: LocationCallbackImpl by lazy {
        createLocationCallback(application = this)
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()

        createNotificationChannel()
        // A service started with startForegroundService must enter the foreground promptly or the
        // system stops it, and the channel has to exist before a notification can be posted on it.
        startForeground(
            SERVICE_NOTIFICATION_ID,
            createForegroundNotification()
        )

        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)

        startLocationUpdates()
    }

    override fun onDestroy() {
        stopLocationUpdates()

        super.onDestroy()
    }

    /**
     * Location permission is not checked here; it must already be granted before the service
     * starts. Results are delivered on the main thread.
     */
    @SuppressLint("MissingPermission")
    private fun startLocationUpdates() {
        fusedLocationProviderClient.requestLocationUpdates(
            locationRequest,
            locationCallback,
            Looper.getMainLooper()
        )
    }

    private fun stopLocationUpdates() {
        fusedLocationProviderClient.removeLocationUpdates(locationCallback)
    }

    private fun createLocationRequest(): LocationRequest {
        // Every value is 10000 ms: fixes are aimed at about every 10 seconds, never delivered
        // faster, and not batched for longer than 10 seconds.
        return LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 10000)
            .setMinUpdateIntervalMillis(10000)
            .setMaxUpdateDelayMillis(10000)
            .build()
    }

    private fun createLocationCallback(application: WelbenorLocationService): LocationCallbackImpl {
        // Relies on the application object being an AlarmApplication; the cast throws otherwise.
        val alarmApplication: AlarmApplication = application.applicationContext as AlarmApplication
        return LocationCallbackImpl(alarmApplication)
    }

    private fun createForegroundNotification(): Notification {
        val pendingIntent: PendingIntent? = PendingIntentFactory.getActivity(
            application, 105,
            createLoginActivityIntent(this),
        )

        return NotificationCompat.Builder(this.applicationContext, NOTIFICATION_CHANNEL_ID)
            .setContentTitle(this.applicationContext.resources.getString(PelreRelStringIds.safety_button_card_title))
            .setContentText(this.applicationContext.resources.getString(StringResources.safety_button_sending_location_updates))
            .setSmallIcon(IconIds.tap)
            .setContentIntent(pendingIntent)
            .build()
    }

    private fun createNotificationChannel() {
        val serviceNotificationChannel = NotificationChannel(
            NOTIFICATION_CHANNEL_ID,
            this.applicationContext.resources.getString(PelreRelStringIds.safety_button_card_title),
            NotificationManager.IMPORTANCE_LOW
        )

        // Sound, vibration and badge are turned off so the ongoing notification stays quiet.
        serviceNotificationChannel.setSound(null, null)
        serviceNotificationChannel.enableVibration(false)
        serviceNotificationChannel.setShowBadge(false)

        val manager: NotificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(serviceNotificationChannel)
    }

    private class LocationCallbackImpl(
        private val alarmApplication: AlarmApplication,
    ) : LocationCallback() {

        override fun onLocationResult(locationResult: LocationResult) {
            super.onLocationResult(locationResult)

            // Only the newest fix in the result is used, and a result with no location is dropped.
            // The AlarmApplication is passed as the session API, which only takes effect if this
            // is the first getInstance call.
            locationResult.lastLocation?.let { location ->
                LocationServiceController.getInstance(alarmApplication).onLocationChanged(
                    latitude = location.latitude,
                    longitude = location.longitude,
                    alarmApplication = alarmApplication,
                )
            }
        }
    }
}
