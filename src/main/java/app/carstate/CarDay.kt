package app.carstate

import app.model3.DistanceUnit
import java.util.Date

/**
 * One day of a car's trip history: its trips, oldest first, and the day's totals. A total is null
 * when no trip of the day reported it.
 */
data class CarDay(
    val date: Date,
    val trips: List<TripItemModel>,
    val distanceUnits: DistanceUnit,
    val distance: Double?,
    val duration: Long?,
    val fuelUsed: Double?,
    val efficiency: Double?,
    val idlingTime: Long?,
)
