package app.cars.webservice

import app.car.CarLocationItem
import app.model3.DistanceUnit
import app.util4.DateUtils2
import java.io.Serializable
import java.util.Date

/**
 * Both trip dates default to construction time, so an item whose times are never set sorts by when
 * it was built.
 */
data class TripItem(
    var tripId: Long = 0L,
    /** The distance travelled during the trip. */
    var distance: Double = 0.0,
    /** The total mileage of the vehicle. */
    var mileage: Double = 0.0,
    /** The maximum vehicle speed reached during the trip. */
    var maxSpeed: Double = 0.0,
    /** The amount of fuel consumed during the trip. */
    var fuelConsumed: Double = 0.0,
    /** The time spent idling during the trip, in seconds. */
    var idlingInSeconds: Int? = null,
    /** Number of times the user exceeded the expected speed during the trip. */
    var speedingEventsCount: Int = 0,
    /** The units that distance is measured in. */
    var distanceUnits: DistanceUnit = DistanceUnit.MILES,
    /** The UTC timestamp that the trip started at. */
    var startDateUTC: Date = Date(),
    /** The UTC timestamp that the trip ended at. */
    var endDateUTC: Date = Date(),
    /** The location that the trip started at. */
    var startPosition: CarLocationItem = CarLocationItem(),
    /** The location that the trip ended at. */
    var endPosition: CarLocationItem? = CarLocationItem(),
    /** The trip alerts that occurred during the trip. */
    var tripAlertsList: List<TripAlertItem> = emptyList()
) : Serializable,
    Comparable<TripItem> {

    /**
     * These setters parse GMT XML date text into the UTC date fields that compareTo uses.
     */
    fun setStartTimeUTC(startTimeUTC: String) {
        startDateUTC = DateUtils2.parseGmtXmlDate(startTimeUTC)
    }

    fun setEndTimeUTC(endTimeUTC: String) {
        endDateUTC = DateUtils2.parseGmtXmlDate(endTimeUTC)
    }

    /**
     * Ordering uses the start time only. Two trips starting at the same instant compare as 0 even
     * when data-class equals says they differ.
     */
    override operator fun compareTo(other: TripItem): Int {
        return this.startDateUTC.compareTo(other.startDateUTC)
    }

    companion object
}
