package app.location

import android.location.LocationManager
import androidx.core.location.LocationManagerCompat

object LocationUtils {
    /**
     * True when the device's location setting is on.
     */
    @JvmStatic
    fun isLocationEnabled(locationManager: LocationManager): Boolean =
        LocationManagerCompat.isLocationEnabled(locationManager)
}
