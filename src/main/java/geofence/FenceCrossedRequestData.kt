/*
 * Immutable record of a geofence crossing: fence id and type, direction, position and precision at
 * the crossing, crossing and send times, and an optional recent-activity flag.
 */
package geofence

import java.util.Date

data class FenceCrossedRequestData(val fenceId: Long,
                                   val fenceType: Int,
                                   val direction: Int,
                                   val latitudeAtCrossing: Double,
                                   val longitudeAtCrossing: Double,
                                   val locationPrecisionAtCrossingMeters: Float,
                                   val crossingTime: Date,
                                   val requestSentTime: Date,
                                   val recentActivityDetected: Boolean?) {
}
