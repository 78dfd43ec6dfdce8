/*
 * Holds the thermostats and remote temperature sensors returned by a list request, and builds
 * lookup maps keyed by id from each list on demand. Eligibility depends on the thermostat list and
 * the card flag. equals and hashCode compare only the three constructor properties, so inherited
 * fields such as the token status have no effect on equality.
 */
package com.lorvirio.alarmmobile.model.thermostat.webservice.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.lorvirio.alarmmobile.model.thermostat.businessobject.RemoteTemperatureSensorItem
import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import eligibility.Eligible

@JsonClass(generateAdapter = true)
class GetThermostatsListResponse(
        @Json(name = "ThermostatsList")
        var thermostatsList: List<ThermostatItem> = emptyList(),
        @Json(name = "RemoteTempSensorsList")
        var remoteTemperatureSensorsList: List<RemoteTemperatureSensorItem> = emptyList(),
        /**
         * should we show the rts mobile app card?
         */
        @Json(name = "ShowRemoteTempSensorMobileAppCard")
        var showRemoteTempSensorMobileAppCard: Boolean = false
) : BaseMwsResponse(), Eligible {

    /**
     * Secondary constructor that lets the primary constructor set the lists and the flag, then
     * also records the token status on the inherited field.
     */
    constructor(
            thermostatsList: List<ThermostatItem>,
            remoteTemperatureSensorsList: List<RemoteTemperatureSensorItem>,
            showRemoteTempSensorMobileAppCard: Boolean,
            responseTokenStatus: Int
    ) : this(thermostatsList, remoteTemperatureSensorsList, showRemoteTempSensorMobileAppCard){
        tokenStatus = responseTokenStatus
    }

    /**
     * Builds a fresh map on each call, so changes to the map do not reach the list. If two sensors
     * share an id, the one later in the list wins, because each put overwrites the earlier entry.
     */
    fun getRemoteTemperatureSensorsById(): HashMap<Int, RemoteTemperatureSensorItem> {
        val rtsListById = HashMap<Int, RemoteTemperatureSensorItem>()
        for (rtsItem in remoteTemperatureSensorsList) {
            rtsListById[rtsItem.id] = rtsItem
        }
        return rtsListById
    }

    /**
     * Uses the same keying as the sensor map: when an id repeats in thermostatsList, the last item
     * is kept.
     */
    fun getThermostatsById(): HashMap<Int, ThermostatItem> {
        val thermostatsById = HashMap<Int, ThermostatItem>()
        for (thermostatItem in thermostatsList) {
            thermostatsById[thermostatItem.id] = thermostatItem
        }
        return thermostatsById
    }

    /**
     * This is the reverse of the card check in the RTS list response, which is eligible exactly
     * when its card flag is true.
     */
    override fun isEligible() =
            // eligible only when there are thermostats and the rts card is not to be shown
            thermostatsList.isNotEmpty() && !showRemoteTempSensorMobileAppCard

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires an exact class match, so an instance of a subclass is never equal to this one.
        if (javaClass != other?.javaClass) return false

        other as GetThermostatsListResponse

        if (showRemoteTempSensorMobileAppCard != other.showRemoteTempSensorMobileAppCard) return false
        if (thermostatsList != other.thermostatsList) return false
        if (remoteTemperatureSensorsList != other.remoteTemperatureSensorsList) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same three properties that equals compares, with a multiplier of 31, so
        // equal objects get equal hashes; the flag adds 1 or 0.
        var result = thermostatsList.hashCode()
        result = 31 * result + remoteTemperatureSensorsList.hashCode()
        result = 31 * result + if (showRemoteTempSensorMobileAppCard) 1 else 0
        return result
    }
}
