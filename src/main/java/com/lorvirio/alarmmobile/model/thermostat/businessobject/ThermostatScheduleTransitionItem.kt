/*
 * Describes one thermostat schedule transition that Moshi reads and writes through its generated
 * adapter using the capitalized JSON keys, and that also supports Java serialization. equals and
 * hashCode cover only the six constructor properties, so remoteTemperatureSensorIds plays no part
 * in them: two items differing only in that string are equal.
 */
package com.lorvirio.alarmmobile.model.thermostat.businessobject

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ThermostatScheduleTransitionItem(
    @Json(name = "DayOfWeek")
    var dayOfWeek: Int = 0,
    @Json(name = "EndTime")
    var endTime: Int = 0,
    @Json(name = "SetpointConvertedDecimal")
    var setpointConvertedDecimal: Double = 0.toDouble(),
    @Json(name = "SetpointType")
    var setpointType: Int = 0,
    @Json(name = "RtsDeviceIdsArray")
    var rtsDeviceIdsArray: List<Int>? = null,
    @Json(name = "ComboLogic")
    var comboLogic: Int = 0
) : Serializable {

    /** The remote temperature sensor ids as the XML reply gives them (`rtsids`). */
    var remoteTemperatureSensorIds: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ThermostatScheduleTransitionItem) return false

        if (dayOfWeek != other.dayOfWeek) return false
        if (endTime != other.endTime) return false
        // Double.compareTo treats NaN as equal to NaN and 0.0 as different from -0.0, matching
        // Double.hashCode below.
        if (setpointConvertedDecimal.compareTo(other.setpointConvertedDecimal) != 0) return false
        if (setpointType != other.setpointType) return false
        if (rtsDeviceIdsArray != other.rtsDeviceIdsArray) return false
        if (comboLogic != other.comboLogic) return false

        return true
    }

    override fun hashCode(): Int {
        var result = dayOfWeek.hashCode()
        result = 31 * result + endTime.hashCode()
        result = 31 * result + setpointConvertedDecimal.hashCode()
        result = 31 * result + setpointType.hashCode()
        // A null list contributes 0 to the hash.
        result = 31 * result + (rtsDeviceIdsArray?.hashCode() ?: 0)
        result = 31 * result + comboLogic.hashCode()
        return result
    }

    /**
     * An empty companion object gives a place to declare extension functions called on the class
     * name.
     */
    companion object
}
