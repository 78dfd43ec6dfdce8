/*
 * Reports location state for the credentials logic by combining the system location switch with a
 * permission check.
 */
package app.devicestatus

import androidx.core.location.LocationManagerCompat
import android.content.Context
import android.location.LocationManager
import app.credentials.LocationStateDetector
import hardware.LocationState

internal class LocationAvailability(
    context: Context,
    private val permissionChecker: PermissionChecker = ContextPermissionChecker(context)
) : LocationStateDetector {
    /**
     * Looked up once from the application context, at construction.
     */
    private val locationManager: LocationManager =
        context.applicationContext.getSystemService("location") as LocationManager

    /**
     * Order matters: a disabled location setting wins over missing permission, so with both off
     * the result is LOCATION_NOT_ENABLED, and permission is only consulted once location is on.
     */
    override fun detectLocationState(): LocationState = when {
        !LocationManagerCompat.isLocationEnabled(locationManager) -> LocationState.LOCATION_NOT_ENABLED
        !permissionChecker.hasLocationPermission() -> LocationState.LOCATION_PERMISSION_DENIED
        else -> LocationState.LOCATION_PERMISSION_GRANTED
    }
}
