/*
 * Reports location status in a fixed priority: whether location services are on is checked first,
 * then the location permission. The system LocationManager is fetched once at construction, and
 * both checks run again on every detect call.
 */
package com.lorvirio.alarmmobile.android.feature.galmenia.ui

import android.content.Context
import android.location.LocationManager
import androidx.core.location.LocationManagerCompat
import app.credentials.LocationStateDetector
import com.lorvirio.alarmmobile.android.feature.galmenia.domain.model.state.LocationState

class AndroidLocationStateDetector(
    context: Context,
    private val permissionChecker: AndroidLocationPermissionChecker = AndroidLocationPermissionCheckerImpl(context)
) : LocationStateDetector {
    /**
     * Fetched from the application context, and the cast throws if the service lookup returns
     * null.
     */
    private val locationManager: LocationManager = context.applicationContext
        .getSystemService(Context.LOCATION_SERVICE) as LocationManager

    override fun detect(): LocationState {
        // With location off and permission granted the result is still LOCATION_NOT_ENABLED,
        // because the permission is never checked in that case.
        return if (!LocationManagerCompat.isLocationEnabled(locationManager)) {
            LocationState.LOCATION_NOT_ENABLED
        } else {
            if (!permissionChecker.hasPermission()) {
                LocationState.LOCATION_PERMISSION_DENIED
            } else {
                LocationState.LOCATION_PERMISSION_GRANTED
            }
        }
    }
}
