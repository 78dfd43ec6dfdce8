/*
 * Turns device location tracking on or off according to ambient permission flags, and forwards
 * significant moves to the ambient manager. startStopLocationMonitor decides whether tracking
 * should run and calls the start or stop method. Those methods use locationTrackingStarted so that
 * updates are registered at most once. As the LocationCallback, each location result overwrites
 * the shared locationEvent and requests a refresh only when the device has moved more than 20 from
 * the last stored point.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.gartania.model.location

import android.annotation.SuppressLint
import android.os.Looper

import app.settings.RefreshReason
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.common.AmbientGartaNiaUtils
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.common.GartaNiaInjectorUtils
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.model.AmbientManager
import app.models.LocationEvent
import com.lorvirio.alarmmobile.android.feature.ambient.core.webservices.response.AmbientGartaNiaPermissions
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.core.util.BaseLogger
import com.lorvirio.alarmmobilegeoservices.android.database.NordeVioAdapter
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult

class LocationRepository(private val alarmApplication: AlarmApplication,
                         private val ambientManager: AmbientManager,
                         private val injectorUtils: GartaNiaInjectorUtils = GartaNiaInjectorUtils()): LocationCallback() {
    private val locationProviderClient = injectorUtils.provideLocationProviderClient(alarmApplication.context)
    private val utils: AmbientGartaNiaUtils = injectorUtils.provideGartaNiaUtils()
    private var locationTrackingStarted = false
    /**
     * Starts at latitude and longitude 0, so the first fix is measured against that point.
     */
    val locationEvent = LocationEvent(0.0, 0.0, 2.5, utils.currentTime)

    fun startStopLocationMonitor(permissions: AmbientGartaNiaPermissions?): Boolean {
        val isActive = ambientManager.isCurrentDeviceActive(permissions)
        // Missing permissions count as not accepted, so a null argument keeps shouldMonitor false.
        val locationEnabled = permissions?.gpsAccept ?: false
        val hasPermission = utils.hasLocationPermission(alarmApplication.context)
        // This is a lambda so that, through && short-circuiting, the services check runs last and
        // only when every earlier condition holds.
        val isLocationServicesTurnedOn: () -> Boolean = {
            utils.isLocationServicesTurnedOn(alarmApplication.context)}
        val hasActivityRecogPermissionsEnabled = utils.hasActivityRecognitionPermission(alarmApplication.context)
        val permissionDataShare = permissions?.dataShareAccept ?: false
        // The application's geofence storage tells whether geofencing is on.
        val geoFenceIsEnabled = alarmApplication.nordeVioAdapter.geoFenceIsEnabled

        // take in account geofencing enabled, allow location, location data sharing
        val shouldMonitor = isActive && hasPermission
                && geoFenceIsEnabled
                && locationEnabled && hasActivityRecogPermissionsEnabled
                && permissionDataShare && isLocationServicesTurnedOn()

        if (shouldMonitor) {
            startLocationMonitor()
        } else {
            stopLocationMonitor()
        }
        // Reports whether tracking is wanted, not whether a request was newly made by this call.
        return shouldMonitor
    }

    fun stopLocationMonitor() {
        if (locationTrackingStarted) {
            locationProviderClient.removeLocationUpdates(this)
            locationTrackingStarted = false
        }
    }

    @SuppressLint("MissingPermission")
    private fun startLocationMonitor() {
        if (!locationTrackingStarted) {
            // Removes any earlier registration of this callback before requesting again.
            locationProviderClient.removeLocationUpdates(this)
            // Location results are delivered on the main looper.
            locationProviderClient.requestLocationUpdates(injectorUtils.provideLocationRequest(), this, Looper.getMainLooper())
            locationTrackingStarted = true
        }
    }

    override fun onLocationResult(locationResult: LocationResult) {
        val location = locationResult.lastLocation ?: return
        BaseLogger.d("Location change lat/long: ${location.latitude},${location.longitude},")
        // Distance is measured from the stored point before it is overwritten below, so each
        // result is compared with the previous fix rather than with the last one that was sent.
        val distance = utils.calculateDistance(locationEvent.lat, locationEvent.`long`,
                location.latitude, location.longitude)
        locationEvent.lat = location.latitude
        locationEvent.`long` = location.longitude
        // Accuracy converted from meters to miles
        locationEvent.locationAccuracy = location.accuracy * 0.000621371192
        locationEvent.locationTs = utils.currentTime
        // The log treats this value as meters. Repeated moves of 20 or less never send an update,
        // because the reference point moves forward on every result.
        if(distance > 20) {
            ambientManager.sendUpdateEvent(false, RefreshReason.LocationChange)
        } else {
            BaseLogger.d("Location triggered update dropped because distance was $distance meters")
        }
    }

    override fun onLocationAvailability(locationAvailability: LocationAvailability) {
        super.onLocationAvailability(locationAvailability)
        BaseLogger.i("Ambient: Location availability updated: ${locationAvailability.isLocationAvailable}")
    }
}
