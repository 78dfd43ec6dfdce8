package app.geofence

import android.location.Location
import app.util4.Logger2
import java.io.Serializable
import org.json.JSONException
import org.json.JSONObject

/**
 * Represents a fence around a geographical location.
 */
class GeoFenceItem : Serializable {

    /**
     * The identifier of this fence; 0 if it has not been set.
     */
    var fenceId = 0L

    /**
     * The name of this fence.
     */
    var fenceName: String = ""

    /**
     * The type of this fence.
     */
    var fenceType = 0

    /**
     * The identifier for the customer account to which this fence applies.
     */
    var customerId = 0

    /**
     * The identifier for the customer representative with whom this fence
     * is associated.
     */
    private var customerRepId = 0

    /**
     * The geographical latitude at the center of this fence.
     */
    var centerLatitude = 0.0

    /**
     * The geographical longitude at the center of this fence.
     */
    var centerLongitude = 0.0

    /**
     * The distance in meters from the center of this fence below which a location
     * counts as "inside" this fence.
     */
    var insideRadiusMeters = 0

    /**
     * The distance in meters from the center of this fence which, together with the
     * location's accuracy, a location must exceed to count as "outside" this fence.
     */
    var outsideRadiusMeters = 0

    /**
     * Leaves every field at its zero or empty default.
     */
    constructor()

    /**
     * Constructs an instance from its JSON representation.
     * @param geoFenceObject A JSON representation of another instance.
     */
    constructor(geoFenceObject: JSONObject) {
        // Fence type and rep ID use opt* and fall back to 0 when missing. The other fields use
        // get* and throw if their key is missing or cannot be converted. A throw stops assignment,
        // so later fields keep their defaults.
        try {
            fenceId = geoFenceObject.getLong(JSON_FIELD_FENCE_ID)
            fenceName = geoFenceObject.getString(JSON_FIELD_FENCE_NAME)
            fenceType = geoFenceObject.optInt(JSON_FIELD_FENCE_TYPE)
            customerId = geoFenceObject.getInt(JSON_FIELD_CUSTOMER_ID)
            customerRepId = geoFenceObject.optInt(JSON_FIELD_CUSTOMER_REP_ID)
            centerLatitude = geoFenceObject.getDouble(JSON_FIELD_CENTER_LATITUDE)
            centerLongitude = geoFenceObject.getDouble(JSON_FIELD_CENTER_LONGITUDE)
            insideRadiusMeters = geoFenceObject.getInt(JSON_FIELD_INSIDE_RADIUS_METERS)
            outsideRadiusMeters = geoFenceObject.getInt(JSON_FIELD_OUTSIDE_RADIUS_METERS)

        } catch (e: JSONException) {
            // The failure is only logged, and the constructor still returns an instance.
            Logger2.logDebugThrowable(e, "Failed to deserialize GeoFenceItem: " + e.message)
        }
    }

    /**
     * Returns whether [fenceType] is 1.
     */
    val isEntryFence: Boolean
        get() = fenceType == 1

    /**
     * Returns whether the specified location falls "inside" this fence.
     * @param location
     * The geographical location being evaluated.
     * @return
     * TRUE if the specified
     * location falls "inside" this fence; FALSE otherwise.
     */
    fun isInsideFence(location: Location): Boolean {
        val results = FloatArray(1)
        // distanceBetween writes the distance in meters into results[0].
        Location.distanceBetween(centerLatitude, centerLongitude, location.latitude, location.longitude, results)
        // The comparison is strict, so a location exactly on the radius is not inside. With a
        // radius of 0, no location is inside.
        return results[0] < insideRadiusMeters
    }

    /**
     * Returns whether the specified location falls "outside" this fence.
     * @param location
     * The geographical location being evaluated.
     * @return
     * TRUE if the specified location falls "outside" this fence; FALSE otherwise.
     */
    fun isOutsideFence(location: Location): Boolean {
        val results = FloatArray(1)
        val locationAccuracy = location.accuracy

        Location.distanceBetween(centerLatitude, centerLongitude, location.latitude, location.longitude, results)
        // The location's accuracy widens the outer boundary, so an imprecise fix is not counted as
        // outside too early. For example, a radius of 100 and an accuracy of 30 need a distance
        // over 130. A location between the two boundaries is neither inside nor outside.
        return results[0] > outsideRadiusMeters + locationAccuracy
    }

    /**
     * Returns a JSON representation of this instance.
     * @return A JSON representation of this instance.
     */
    fun toJson(): JSONObject {
        val geoFenceObject = JSONObject()
        // JSONObject.put throws for a NaN or infinite double. The object is then returned with
        // only the fields put before the failure.
        try {
            geoFenceObject.put(JSON_FIELD_FENCE_ID, fenceId)
            geoFenceObject.put(JSON_FIELD_FENCE_NAME, fenceName)
            geoFenceObject.put(JSON_FIELD_FENCE_TYPE, fenceType)
            geoFenceObject.put(JSON_FIELD_CUSTOMER_ID, customerId)
            geoFenceObject.put(JSON_FIELD_CUSTOMER_REP_ID, customerRepId)
            geoFenceObject.put(JSON_FIELD_CENTER_LATITUDE, centerLatitude)
            geoFenceObject.put(JSON_FIELD_CENTER_LONGITUDE, centerLongitude)
            geoFenceObject.put(JSON_FIELD_INSIDE_RADIUS_METERS, insideRadiusMeters)
            geoFenceObject.put(JSON_FIELD_OUTSIDE_RADIUS_METERS, outsideRadiusMeters)
        } catch (e: JSONException) {
            Logger2.logDebugThrowable(e, "Failed to serialize GeoFenceItem: " + e.message)
        }

        return geoFenceObject
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }

        if (o !is GeoFenceItem) {
            return false
        }

        // Compares every field, including the private rep ID and the name.
        return fenceId == o.fenceId
                && customerId == o.customerId
                && customerRepId == o.customerRepId
                && centerLatitude == o.centerLatitude
                && centerLongitude == o.centerLongitude
                && insideRadiusMeters == o.insideRadiusMeters
                && outsideRadiusMeters == o.outsideRadiusMeters
                && fenceType == o.fenceType
                && fenceName == o.fenceName
    }

    override fun hashCode(): Int {
        // Adding 0.0 maps -0.0 to 0.0, matching the == comparison in equals.
        var result = fenceId.hashCode()
        result = 31 * result + customerId
        result = 31 * result + customerRepId
        result = 31 * result + (centerLatitude + 0.0).hashCode()
        result = 31 * result + (centerLongitude + 0.0).hashCode()
        result = 31 * result + insideRadiusMeters
        result = 31 * result + outsideRadiusMeters
        result = 31 * result + fenceType
        result = 31 * result + fenceName.hashCode()
        return result
    }

    /**
     * The JSON constructor and toJson share these keys, so renaming one changes both the format
     * that is read and the format that is written.
     */
    companion object {

        /**
         * JSON key for [fenceId].
         */
        private val JSON_FIELD_FENCE_ID = "fenceId"

        /**
         * JSON key for [fenceName].
         */
        private val JSON_FIELD_FENCE_NAME = "fenceName"

        /**
         * JSON key for [fenceType].
         */
        private val JSON_FIELD_FENCE_TYPE = "fenceType"

        /**
         * JSON key for [customerId].
         */
        private val JSON_FIELD_CUSTOMER_ID = "customerId"

        /**
         * JSON key for [customerRepId].
         */
        private val JSON_FIELD_CUSTOMER_REP_ID = "customerRepId"

        /**
         * JSON key for [centerLatitude].
         */
        private val JSON_FIELD_CENTER_LATITUDE = "centerLatitude"

        /**
         * JSON key for [centerLongitude].
         */
        private val JSON_FIELD_CENTER_LONGITUDE = "centerLongitude"

        /**
         * JSON key for [insideRadiusMeters].
         */
        private val JSON_FIELD_INSIDE_RADIUS_METERS = "insideRadiusMeters"

        /**
         * JSON key for [outsideRadiusMeters].
         */
        private val JSON_FIELD_OUTSIDE_RADIUS_METERS = "outsideRadiusMeters"

    }
}
