/*
 * Wraps the fused location provider. requestLocation starts two separate asynchronous lookups. The
 * cached last location goes to onLocationUpdate, and a fresh high-accuracy fix goes to
 * onCurrentLocation. The two callbacks can arrive in either order, and either can carry null. Only
 * success is handled, so a failed task produces no callback at all. Permission lint is suppressed,
 * which means callers must already hold location permission.
 */
package safety.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class LocationUpdatesClient(appContext: Context) {
    /**
     * Created once per instance from the context given at construction. Both lookups share it.
     */
    private val fusedClient: com.google.android.gms.location.FusedLocationProviderClient =
        com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(appContext)

    @SuppressLint("MissingPermission")
    private fun requestCurrentLocation(listener: LocationListener2) {
        // Priority 100 requests high accuracy.
        val locationTask =
            fusedClient.getCurrentLocation(100, CancellationTokenProvider())
        // No failure listener is attached, so a failed request sends nothing to the listener.
        locationTask
            .addOnSuccessListener { location ->
                notifyLocation(listener, location)
            }
    }

    private fun notifyLocation(
        listener: LocationListener2,
        location: Location?
    ) {
        listener.onCurrentLocation(location)
    }

    @SuppressLint("MissingPermission")
    private fun requestLastLocation(listener: LocationListener2) {
        // This is the provider's cached fix. It is null when none is cached.
        val locationTask = fusedClient.lastLocation
        locationTask
            .addOnSuccessListener { location ->
                notifyLocationChanged(listener, location)
            }
    }

    private fun notifyLocationChanged(
        listener: LocationListener2,
        location: Location?
    ) {
        listener.onLocationUpdate(location)
    }

    /**
     * The cached lookup starts first, but this does not make its callback arrive first.
     */
    fun requestLocation(listener: LocationListener2) {
        requestLastLocation(listener)
        requestCurrentLocation(listener)
    }

    /**
     * The two methods let a caller tell a fresh fix apart from a cached one.
     */
    interface LocationListener2 {
        fun onCurrentLocation(location: Location?)
        fun onLocationUpdate(location: Location?)
    }
}
