/*
 * Immutable trip summary where every field has a default: both dates are the construction time,
 * and distance is zero miles.
 */
package app.carstate

import app.model3.DistanceUnit
import java.util.Date

data class TripItemModel(
    val alertsCount: Int = 0,
    val startDateUTC: Date = Date(),
    val endDateUTC: Date = Date(),
    val distanceUnits: DistanceUnit = DistanceUnit.MILES,
    val distance: Double = 0.0
)
