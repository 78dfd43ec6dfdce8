package app.summary

import app.cars.webservice.TripItem
import app.model3.DistanceUnit
import app.util2.DateTimeUtils
import java.io.Serializable
import java.util.Date

/**
 * Totals of the trips that started on one day.
 *
 * NOTE: equality is on [date] only — two summaries for the same day
 * compare equal regardless of contents.
 */
class TripSummary private constructor(
    val date: Date
) : Serializable {
    /**
     * Appended to only by accumulate, through a cast to MutableList, which works because the
     * backing list is an ArrayList.
     */
    val trips: List<TripItem> = ArrayList()

    private var distance: Double = 0.0
    private var duration: Long = 0L
    private var maxValue = 0.0
    private var itemCount: Int = 0
    private var passengers: Int? = null
    private var unit: DistanceUnit = DistanceUnit.MILES
    private var fuelAmount: Double = 0.0
    // Distance of the trips that reported fuel consumption.
    private var fuelDistance: Double = 0.0

    /** Accumulates a trip into this instance (the only mutator). */
    private fun accumulate(trip: TripItem) {
        (trips as MutableList<TripItem>).add(trip)
        distance += trip.distance
        duration += trip.endDateUTC.time - trip.startDateUTC.time
        // The unit comes from the last trip accumulated, and distances are added as each trip
        // reports them.
        unit = trip.distanceUnits
        itemCount += trip.tripAlertsList.size + trip.speedingEventsCount
        maxValue = maxOf(trip.maxSpeed, maxValue)
        // Stays null until some trip reports a non-null idlingInSeconds, so null is kept apart
        // from a reported total of 0.
        trip.idlingInSeconds?.let { passengers = (passengers ?: 0) + it }
        // Only trips that report fuel feed the consumption figures.
        if (trip.fuelConsumed > 0.0) {
            fuelAmount += trip.fuelConsumed
            fuelDistance += trip.distance
        }
    }

    fun getUnit(): DistanceUnit {
        return unit
    }

    fun getDistance(): Double {
        return distance
    }

    fun getDuration(): Long {
        return duration
    }

    fun getItemCount(): Int {
        return itemCount
    }

    fun getPassengers(): Int? {
        return passengers
    }

    /** Total fuel consumed across the trips that reported fuel. */
    fun getFuelAmount(): Double {
        return fuelAmount
    }

    /**
     * Fuel consumption: distance per unit of fuel when [unit] is MILES,
     * fuel per 100 distance units when [unit] is KILOMETRES. Zero data reports 0.
     */
    fun getFuelConsumption(): Double =
        if (unit == DistanceUnit.KILOMETRES) {
            // For example, 6.0 fuel over 120.0 distance gives 5.0 per 100.
            if (fuelDistance == 0.0) 0.0 else (fuelAmount / fuelDistance) * 100.0
        } else {
            // For example, 300.0 distance on 10.0 fuel gives 30.0.
            if (fuelAmount == 0.0) 0.0 else fuelDistance / fuelAmount
        }

    override fun equals(other: Any?): Boolean {
        if (other !is TripSummary) return false
        return DateTimeUtils.isSameDay(date, other.date)
    }

    override fun hashCode(): Int {
        // Equality follows DateTimeUtils.isSameDay, so every summary shares one hash value.
        return 0
    }

    companion object {
        /** Sorts trips newest-first and emits one summary per contiguous same-day run. */
        fun groupByDate(tripList: List<TripItem>): List<TripSummary> {
            val result: MutableList<TripSummary> = ArrayList()
            var lastDate: Date? = null
            var current: TripSummary? = null
            // Sorting newest-first keeps same-day trips next to each other, so each day yields one
            // summary; an empty list yields an empty result.
            val sorted = tripList.sortedByDescending { it.startDateUTC }
            for (trip in sorted) {
                if (lastDate == null || !DateTimeUtils.isSameDay(lastDate, trip.startDateUTC)) {
                    current = TripSummary(trip.startDateUTC)
                    result.add(current)
                    lastDate = trip.startDateUTC
                }
                // Never null here, because the first trip always opens a summary.
                current?.let { it.accumulate(trip) }
            }
            return result
        }
    }
}
