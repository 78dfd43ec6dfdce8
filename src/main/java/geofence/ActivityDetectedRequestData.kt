/*
 * Immutable value holding a detected activity's flag, its position, location precision in meters
 * and its UTC time.
 */
package geofence

import java.util.Date

data class ActivityDetectedRequestData(
        val nonStillActivity: Boolean,
        val latitude: Double,
        val longitude: Double,
        val locationPrecisionMeters: Float,
        val activityTimeUtc: Date) {

}
