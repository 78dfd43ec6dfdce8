/*
 * Gets the device's location from the fused location provider and sends each fix to a
 * device-location updater as an event with latitude, longitude and accuracy. getInstance returns
 * one shared instance. Both public calls first run checkLocationEnabled. requestCurrentLocation
 * takes a single fix. getLocationUpdates returns a flow that uploads and emits periodic fixes,
 * then closes when the request duration ends or the collector cancels.
 */
package com.lorvirio.alarmmobile.android.feature.alarmmode.devicelocation.service

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper

import androidx.compose.runtime.internal.StabilityInferred

import com.lorvirio.alarmmobile.model.shared.AlarmException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult

import app.ambient.utils.PermissionHelper
import app.webservice.coroutine.getResponseOrNull

import app.alarmmode.location.DeviceLocationUpdater
import app.alarmmode.location.DeviceLocationUpdaterImpl

import app.alarmmode.location2.AlarmModeLocationEvent

import app.ambient.data2.SessionManager2

import app.core2.AlarmAppContract

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationServices

@StabilityInferred(parameters = 0)
class AlarmModeDeviceLocationManager(
    applicationContext: Context
) {
    companion object {
        @Volatile
        private var INSTANCE: AlarmModeDeviceLocationManager? = null

        /**
         * This is double-checked locking. The volatile field lets callers skip the lock once the
         * instance is set, and the second null check inside synchronized stops two threads from
         * both building one. Only the first caller's context is kept.
         */
        fun getInstance(applicationContext: Context): AlarmModeDeviceLocationManager {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: AlarmModeDeviceLocationManager(applicationContext).also {
                    INSTANCE = it
                }
            }
        }
    }

    private val context = applicationContext

    private val scope = CoroutineScope(Dispatchers.IO)

    private val locationClient = LocationServices.getFusedLocationProviderClient(context)

    /**
     * The cast throws ClassCastException unless the context is an AlarmAppContract.
     */
    private val locationRepository: DeviceLocationUpdater =
        DeviceLocationUpdaterImpl((applicationContext as AlarmAppContract), SessionManager2(), null)

    private val locationRequest: LocationRequest by lazy {
        buildLocationRequest()
    }

    /**
     * Requests high-accuracy fixes every 60,000 ms and stops after 600,000 ms or 10 updates,
     * whichever comes first.
     */
    private fun buildLocationRequest(): LocationRequest {
        return LocationRequest.Builder(
            LocationRequest.PRIORITY_HIGH_ACCURACY, 60 * 1000L
        )
            .setIntervalMillis(60 * 1000L)
            .setDurationMillis(10 * 60 * 1000L)
            .setMaxUpdates(10)
            .build()
    }

    /**
     * Throws AlarmException when permission is missing. With permission granted, either the GPS or
     * the network provider being enabled is enough to pass.
     */
    private fun checkLocationEnabled() {
        if (!PermissionHelper.hasAllLocationPermissions(context)) {
            throw AlarmException("Missing location permission")
        } else {
            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val isGpsOn = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            val isNetworkActive = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            if (!isGpsOn && !isNetworkActive) {
                throw AlarmException("GPS is disabled")
            }
        }
    }

    /**
     * A null location, such as when no fix is available, is dropped. The upload's result goes
     * through getResponseOrNull and is then ignored.
     */
    private fun onLocationReceived(location: Location?) {
        if (location != null) {
            val alarmModeLocationEvent = AlarmModeLocationEvent(
                latitude = location.latitude,
                longitude = location.longitude,
                accuracy = location.accuracy
            )
            scope.launch() {
                locationRepository.updateDeviceLocation(alarmModeLocationEvent).getResponseOrNull()
            }
        }
    }

    @SuppressLint("MissingPermission")
    fun requestCurrentLocation() {
        checkLocationEnabled()
        locationClient.getCurrentLocation(LocationRequest.PRIORITY_HIGH_ACCURACY, null).addOnSuccessListener { location ->
            onLocationReceived(location)
        }
    }

    @SuppressLint("MissingPermission")
    fun getLocationUpdates(): Flow<Location> = callbackFlow {
        // A throw here fails the flow when it is collected, not when getLocationUpdates is called,
        // because the callbackFlow block only runs on collection.
        checkLocationEnabled()
        val callback = LocationUpdateCallback(this, this@AlarmModeDeviceLocationManager)
        locationClient.requestLocationUpdates(
            locationRequest, callback, Looper.getMainLooper()
        )

        // Stop the updates and close the flow after the delay taken from the request
        launch {
            // If all 10 updates arrive sooner, the provider stops sending, but the flow stays open
            // until this 600,000 ms timer fires.
            delay(locationRequest.durationMillis)
            locationClient.removeLocationUpdates(callback)
            close()
        }

        // Also removes the callback when the collector cancels before the timer ends.
        awaitClose {
            locationClient.removeLocationUpdates(callback)
        }
    }

    private class LocationUpdateCallback(
        private val producer: ProducerScope<Location>,
        private val manager: AlarmModeDeviceLocationManager,
    ) : LocationCallback() {

        /**
         * Only the first location in a batched result is used. The upload and the emission run as
         * separate coroutines in the producer scope, so their order is not fixed, and closing the
         * flow cancels any pending upload.
         */
        override fun onLocationResult(locationResult: LocationResult) {
            super.onLocationResult(locationResult)
            locationResult.locations.firstOrNull()?.let {
                val alarmModeLocationEvent = AlarmModeLocationEvent(
                    latitude = it.latitude,
                    longitude = it.longitude,
                    accuracy = it.accuracy
                )
                producer.launch() {
                    manager.locationRepository.updateDeviceLocation(alarmModeLocationEvent).getResponseOrNull()
                }
                producer.launch {
                    producer.send(it)
                }
            }
        }
    }
}
