/*
 * Holds one overspeed or speed-statistics record for a trip, with its speeds, coordinates,
 * timestamps, duration, distance and its unit, and the posted limit. Besides the typed properties,
 * string setters let both timestamps be filled from text through DateUtils2.parseGmtXmlDate.
 * Equality, hashing and the text form each cover every constructor property, so two items match
 * only when all twelve values agree. The class is Serializable, so it can be passed or stored as a
 * whole object.
 */
package app.car

import app.model3.DistanceUnit
import app.util4.DateUtils2
import java.io.Serializable
import java.util.Date

class TripSpeedStatsItem(

    /**
     * Item ID.
     */
    var id: Int = 0,

    /**
     * Amount above the limit.
     */
    var aboveLimit: Double = 0.0,

    /**
     * Maximum speed.
     */
    var maxSpeed: Double = 0.0,

    /**
     * Latitude for maximum speed.
     */
    var maxSpeedLat: Double = 0.0,

    /**
     * Longitude for maximum speed.
     */
    var maxSpeedLong: Double = 0.0,

    /**
     * Date/time of maximum speed (UTC).
     */
    var maxSpeedDateUtc: Date = Date(),

    /**
     * Start time of the overspeed interval (UTC).
     */
    var overspeedStartTimeUtc: Date = Date(),

    /**
     * Average speed.
     */
    var avgSpeed: Double = 0.0,

    /**
     * Duration in whole seconds.
     */
    var durationInSeconds: Int = 0,

    /**
     * Units of [distance].
     */
    var distanceUnits: DistanceUnit = DistanceUnit.MILES,

    /**
     * Distance, in [distanceUnits].
     */
    var distance: Double = 0.0,

    /**
     * Posted speed limit.
     */
    var postedSpeedLimit: Double = 0.0,

    ) : Serializable {

    /**
     * Takes the timestamp as text and stores the Date that DateUtils2.parseGmtXmlDate produces.
     * Because the parameter is a String, it does not clash with the property's generated Date
     * setter.
     */
    fun setMaxSpeedDateUtc(maxSpeedDateUtc: String) {
        this.maxSpeedDateUtc = DateUtils2.parseGmtXmlDate(maxSpeedDateUtc)
    }

    /**
     * Same string-to-Date path as setMaxSpeedDateUtc, but for the start of the overspeed interval.
     */
    fun setOverspeedStartTimeUtc(overspeedStartTimeUtc: String) {
        this.overspeedStartTimeUtc = DateUtils2.parseGmtXmlDate(overspeedStartTimeUtc)
    }

    /**
     * Double fields are checked with compareTo rather than ==, which keeps this test consistent
     * with hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TripSpeedStatsItem) return false

        if (id != other.id) return false
        if (aboveLimit.compareTo(other.aboveLimit) != 0) return false
        if (maxSpeed.compareTo(other.maxSpeed) != 0) return false
        if (maxSpeedLat.compareTo(other.maxSpeedLat) != 0) return false
        if (maxSpeedLong.compareTo(other.maxSpeedLong) != 0) return false
        // Date equality compares the millisecond instant, so two dates parsed from the same text
        // are equal.
        if (maxSpeedDateUtc != other.maxSpeedDateUtc) return false
        if (overspeedStartTimeUtc != other.overspeedStartTimeUtc) return false
        if (avgSpeed.compareTo(other.avgSpeed) != 0) return false
        if (durationInSeconds != other.durationInSeconds) return false
        if (distanceUnits != other.distanceUnits) return false
        if (distance.compareTo(other.distance) != 0) return false
        if (postedSpeedLimit.compareTo(other.postedSpeedLimit) != 0) return false

        return true
    }

    /**
     * Folds in every field that equals checks, in the same order, multiplying by 31 at each step;
     * Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + aboveLimit.hashCode()
        result = 31 * result + maxSpeed.hashCode()
        result = 31 * result + maxSpeedLat.hashCode()
        result = 31 * result + maxSpeedLong.hashCode()
        result = 31 * result + maxSpeedDateUtc.hashCode()
        result = 31 * result + overspeedStartTimeUtc.hashCode()
        result = 31 * result + avgSpeed.hashCode()
        result = 31 * result + durationInSeconds.hashCode()
        result = 31 * result + distanceUnits.hashCode()
        result = 31 * result + distance.hashCode()
        result = 31 * result + postedSpeedLimit.hashCode()
        return result
    }

    override fun toString(): String =
        "TripSpeedStatsItem(id=$id, aboveLimit=$aboveLimit, maxSpeed=$maxSpeed, maxSpeedLat=$maxSpeedLat, " +
            "maxSpeedLong=$maxSpeedLong, maxSpeedDateUtc=$maxSpeedDateUtc, " +
            "overspeedStartTimeUtc=$overspeedStartTimeUtc, avgSpeed=$avgSpeed, " +
            "durationInSeconds=$durationInSeconds, distanceUnits=$distanceUnits, distance=$distance, " +
            "postedSpeedLimit=$postedSpeedLimit)"

    companion object
}
