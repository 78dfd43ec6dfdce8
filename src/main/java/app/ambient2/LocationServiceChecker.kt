/*
 * Forwards the location-enabled check for a given LocationManager to LocationUtils through an
 * instance method.
 */
package app.ambient2

import android.location.LocationManager
import app.location.LocationUtils

class LocationServiceChecker {
    fun isLocationEnabled(locationManager: LocationManager): Boolean {
        return LocationUtils.isLocationEnabled(locationManager)
    }
}
