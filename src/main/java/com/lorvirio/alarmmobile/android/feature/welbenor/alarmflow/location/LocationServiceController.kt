/*
 * Starts and stops the foreground location service and relays each location fix it reports. One
 * shared controller forwards every latitude/longitude pair to an optional screen listener and then
 * posts it to the alarm backend. It does that through a client built over the session API given
 * when the controller is first created. WelbenorLocationService calls onLocationChanged from its
 * callback; screens attach with setListener and detach with clearListener or stopService.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.alarmflow.location

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import app.core2.AppHolder
import app.welbenor.client.WelbenorClient
import app.welbenor.client.WelbenorClientImpl
import pelrerel.PelreRelStatusHelper
import app.ambient.data2.SessionApi
import app.ambient.data2.SessionManager2 as SessionManager
import app.location5.LocationListener2

/**
 * Activates and deactivates a background location service (system service) that listens to periodic
 * location changes (using the FussedLocationProviderClient).
 */
class LocationServiceController private constructor(
    private val appNetworkInterface: SessionApi,
) {
    companion object {

        @Volatile
        private var instance: LocationServiceController? = null

        /**
         * Double-checked locking: the volatile field lets later calls skip the lock, and the
         * second check inside the lock stops two threads from each building an instance. Only the
         * first caller's appNetworkInterface is ever used; arguments on later calls are ignored.
         */
        fun getInstance(appNetworkInterface: SessionApi): LocationServiceController {
            return instance ?: synchronized(this) {
                instance ?: LocationServiceController(appNetworkInterface).also {
                    instance = it
                }
            }
        }
    }

    private val networkService: WelbenorClient = WelbenorClientImpl(
        appNetworkInterface,
        SessionManager(),
        null,
    )

    private val alarmHelper: PelreRelStatusHelper = PelreRelStatusHelper()

    private var listener: LocationListener2? = null

    fun onLocationChanged(
        latitude: Double,
        longitude: Double,
        alarmApplication: AlarmApplication,
    ) {
        listener?.onLocation(
            latitude = latitude,
            longitude = longitude,
        )

        // The listener is told before the send, so the screen shows the fix even if the send
        // throws.
        networkService.sendAlarmLocation(
            alarmId = alarmHelper.getAccountStatusCode(
                app = alarmApplication,
            ),
            latitude = latitude,
            longitude = longitude,
        )
    }

    fun setListener(listener: LocationListener2) {
        this.listener = listener
    }

    fun clearListener() {
        this.listener = null
    }

    fun startService(): ComponentName? {
        val context: Context = AppHolder().getAppInstance().context

        return context.startForegroundService(createServiceIntent(context))
    }

    fun stopService() {
        // clear the listener
        clearListener()

        val context: Context = AppHolder().getAppInstance().context
        // Uses the same explicit intent as startService, so it stops exactly the service that was
        // started.
        context.stopService(createServiceIntent(context))
    }

    private fun createServiceIntent(context: Context): Intent {
        val intent = Intent(context, WelbenorLocationService::class.java)
        return intent
    }
}
