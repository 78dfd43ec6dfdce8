package app.location.settings

import android.content.Context
import android.provider.Settings
import app.location4.LocationPermissions
import app.util4.DeviceStateChecker

/**
 * LocationAvailabilityChecker checks if the device has location services enabled and location access capabilities
 */
class LocationAvailabilityChecker {

    /**
     * Checks the location permission and the device location mode
     *
     * @param context A Context used to perform device location checks
     * @return true if location access is granted and the device location mode is not off, false otherwise
     */
    fun isLocationAvailable(context: Context): Boolean {
        // Permission is checked first, and the location mode is read only when access is granted.
        return hasLocationPermission(context) && isPlayServicesAvailable(context)
    }

    /**
     * Checks if location access is granted
     *
     * @param context A Context used to perform device location checks
     * @return true if location access is granted, false otherwise
     */
    fun hasLocationPermission(context: Context): Boolean {
        // This delegates entirely to LocationPermissions; no device mode is checked here.
        return LocationPermissions.hasLocationAccess(context)
    }

    /**
     * Checks the location permission and the device location mode
     *
     * @param context A Context used to perform device location checks
     * @return true if location access is granted and the device location mode is not off, false otherwise
     */
    fun isLocationAvailableWithPlayServices(context: Context): Boolean {
        // These are the same two checks as isLocationAvailable, in the same order.
        return hasLocationPermission(context) && isPlayServicesAvailable(context)
    }

    /**
     * Checks if the device location mode is anything other than off
     *
     * @param context A Context used to read the device location mode
     * @return true if the location mode is not off, false otherwise
     */
    fun isPlayServicesAvailable(context: Context): Boolean {
        // Any mode other than LOCATION_MODE_OFF counts, whether sensors-only, battery-saving or
        // high-accuracy. A new DeviceStateChecker is built on each call.
        return DeviceStateChecker(context).getLocationMode() != Settings.Secure.LOCATION_MODE_OFF
    }
}
