package carutil

import app.carstate.CarDay
import app.summary.TripSummary
import carmappers.toTripItemModel

/**
 * Turns the per-day trip summaries into the trip history screen's days.
 */
object CarDayMapper {
    fun toCarDays(summaries: List<TripSummary>): List<CarDay> = summaries.map { summary ->
        CarDay(
            date = summary.date,
            // The summaries hold their trips newest first; the screen lists a day's trips oldest
            // first.
            trips = summary.trips.reversed().map(::toTripItemModel),
            distanceUnits = summary.getUnit(),
            distance = summary.getDistance(),
            duration = summary.getDuration(),
            fuelUsed = summary.getFuelAmount().takeIf { it > 0.0 },
            efficiency = summary.getFuelConsumption().takeIf { it > 0.0 },
            idlingTime = summary.getPassengers()?.let { idlingSeconds -> idlingSeconds * 1000L },
        )
    }
}
