package app.mock.location

import android.location.Location
import android.os.SystemClock
import com.google.android.gms.maps.model.LatLng

/**
 * Mock Location Artifacts
 */
data class MockLocation(var lat: Double, var lng: Double) {

    companion object MockLocationFactory {
        // Offsets the point north-east by 1.5 times the given distance in meters
        fun offsetLatLng(center: LatLng, dist: Int): LatLng {
            // For example, dist = 100 gives latDelta ≈ 100 × 1.5 × 8.98e-6 ≈ 0.00135°.
            val latDelta =
                dist * 1.5 * METERS_TO_DEG

            val latOffset = center.latitude + latDelta
            // Divides by cos of the new latitude, so the longitude step widens toward the poles.
            val lonOffset = center.longitude + (latDelta / Math.cos(DEG_TO_RAD * latOffset))

            return LatLng(latOffset, lonOffset)
        }

        private const val DEG_TO_RAD = 0.017453292519943295
        private const val METERS_TO_DEG = 8.983152841195216e-06
    }

    /**
     * Also shifts longitude east by the same scaled amount, using the already updated latitude.
     */
    fun moveNorth(dist: Int = 200) {
        val degOffset = METERS_TO_DEG * dist
        this.lat += degOffset
        this.lng += degOffset / Math.cos(this.lat * DEG_TO_RAD)
    }

    fun moveSouth(dist: Int = 200) {
        val degOffset = METERS_TO_DEG * dist
        this.lat -= degOffset
        // Mirrors moveNorth, so a moveNorth followed by moveSouth returns only approximately to
        // the start.
        this.lng -= degOffset / Math.cos(this.lat * DEG_TO_RAD)
    }

    fun toLocation(): Location {
        val location: Location = Location("mlp") // Declare a Location Object wi/ a name here
        location.latitude = lat
        location.longitude = lng
        location.altitude = 30.0
        location.accuracy = 2.0f    // Horizontal Accuracy in Meters
        location.bearing = 90.0f    // Direction of Travel (Deg) - Unidirectional motion to East
        location.speed = 20.0f      // Speed in meters per second
        // Both wall-clock time and elapsed realtime are set, because the platform treats a
        // location missing either as incomplete.
        location.time = System.currentTimeMillis()  // Current time in millis
        // Time since boot in nanoseconds
        location.elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        location.bearingAccuracyDegrees = 0.1f
        location.verticalAccuracyMeters = 0.1f
        location.speedAccuracyMetersPerSecond = 0.1f

        return location
    }

    /**
     * Fields are mutable, so a MockLocation must not be moved while it is stored in a hashed
     * collection.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MockLocation) return false

        // compareTo treats NaN as equal to NaN and 0.0 as different from -0.0. This matches
        // Double.hashCode, as used below.
        if (lat.compareTo(other.lat) != 0) return false
        if (lng.compareTo(other.lng) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = lat.hashCode()
        result = 31 * result + lng.hashCode()
        return result
    }

    override fun toString(): String {
        return "MockLocation(lat=$lat, lng=$lng)"
    }

}
