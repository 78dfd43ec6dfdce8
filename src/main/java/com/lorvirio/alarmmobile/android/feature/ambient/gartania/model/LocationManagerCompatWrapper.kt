package com.lorvirio.alarmmobile.android.feature.ambient.gartania.model

import android.location.LocationManager
import androidx.core.location.LocationManagerCompat

/**
 * Instance form of [LocationManagerCompat.isLocationEnabled], so the device settings receiver can
 * be given another one.
 */
class LocationManagerCompatWrapper {
    fun isLocationEnabled(locationManager: LocationManager): Boolean =
        LocationManagerCompat.isLocationEnabled(locationManager)
}
