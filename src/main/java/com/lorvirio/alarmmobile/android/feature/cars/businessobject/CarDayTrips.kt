package com.lorvirio.alarmmobile.android.feature.cars.businessobject

import app.cars.webservice.TripItem
import app.model3.DistanceUnit
import java.io.Serializable
import java.util.Calendar
import java.util.Date

/**
 * One day of a car's trip history: the day's trips (newest first) and their totals. The history
 * list shows one of these per day, collapsed or expanded into its trips.
 */
data class CarDayTrips(
    val date: Date,
    val tripList: List<TripItem>
) : Serializable {

    /** Total driving time of the day, in milliseconds. */
    val duration: Long
        get() = tripList.sumOf { it.endDateUTC.time - it.startDateUTC.time }

    val fuelConsumed: Double
        get() = tripList.sumOf { it.fuelConsumed }

    val distance: Double
        get() = tripList.sumOf { it.distance }

    /** Distance per unit of fuel; NaN or infinite (shown as unknown) when no fuel use is known. */
    val efficiency: Double
        get() = distance / fuelConsumed

    /** The measurement system of the day's trips (0 miles, else kilometres). */
    val distanceUnit: Int
        get() = (tripList.firstOrNull()?.distanceUnits ?: DistanceUnit.MILES).value

    /** How many driving alerts the day's trips raised. */
    val alerts: Int
        get() = tripList.sumOf { it.tripAlertsList.size }

    companion object {
        /**
         * Groups the trips by the local day on which they started, newest day first.
         */
        @JvmStatic
        fun daysWithTrips(tripItems: List<TripItem>): ArrayList<CarDayTrips> {
            val days = tripItems.sortedDescending().groupBy { startOfDay(it.startDateUTC) }
            return days.map { (day, trips) -> CarDayTrips(Date(day), trips) }
                .sortedByDescending { it.date }
                .toCollection(ArrayList())
        }

        private fun startOfDay(date: Date): Long = Calendar.getInstance().apply {
            time = date
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
    }
}
