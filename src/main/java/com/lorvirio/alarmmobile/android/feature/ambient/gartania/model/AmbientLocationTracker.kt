package com.lorvirio.alarmmobile.android.feature.ambient.gartania.model

import android.annotation.SuppressLint
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import app.ambient.utils.PermissionHelper
import app.core2.AlarmAppContract
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.lorvirio.alarmmobile.android.feature.ambient.core.webservices.response.AmbientGartaNiaPermissions
import types.UpdateTrigger
import java.util.concurrent.TimeUnit

/**
 * The care receiver's location for the ambient service: fused location updates while the receiver
 * shares its location (GPS and data sharing accepted) and the app holds the location permission.
 * Each new fix becomes the location the service reports and sends a location-change update; until
 * the first fix the location is 0, 0 with time 0.
 */
class AmbientLocationTracker(private val alarmApplication: AlarmAppContract, private val service: AmbientService2) {
    private val client = LocationServices.getFusedLocationProviderClient(alarmApplication.context)
    private var lastLocation = Location(LocationManager.FUSED_PROVIDER)
    private var tracking = false

    private val callback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult) {
            val location = result.lastLocation ?: return
            lastLocation = location
            service.triggerUpdate(trigger = UpdateTrigger.LocationChange)
        }
    }

    /** Starts the updates when the receiver shares its location; returns whether it tracks. */
    @SuppressLint("MissingPermission")
    fun startTracking(permissions: AmbientGartaNiaPermissions): Boolean {
        val allowed = permissions.gpsAccept && permissions.dataShareAccept &&
            PermissionHelper.hasFineLocationPermission(alarmApplication.context)
        if (!allowed) {
            stopTracking()
            return false
        }
        if (!tracking) {
            tracking = true
            client.lastLocation.addOnSuccessListener { location -> location?.let { lastLocation = it } }
            val request = LocationRequest.Builder(Priority.PRIORITY_BALANCED_POWER_ACCURACY, UPDATE_INTERVAL_MS)
                .setMinUpdateDistanceMeters(MIN_DISTANCE_METERS)
                .build()
            client.requestLocationUpdates(request, callback, Looper.getMainLooper())
        }
        return true
    }

    fun stopTracking() {
        if (tracking) {
            tracking = false
            client.removeLocationUpdates(callback)
        }
    }

    fun getLastLocation(): Location = lastLocation

    private companion object {
        /** As the service's periodic update. */
        val UPDATE_INTERVAL_MS = TimeUnit.MINUTES.toMillis(15)
        const val MIN_DISTANCE_METERS = 100f
    }
}
