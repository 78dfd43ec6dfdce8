package com.lorvirio.alarmmobile.model.thermostat.webservice.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The base model for every thermostat response
 */
@JsonClass(generateAdapter = true)
open class BaseThermostatResponse:BaseMwsResponse() {
    /**
     * The device id this data pertains to
     */
    @Json(name = "DeviceId")
    var deviceId: Int = 0
    /**
     * Whether this is a valid thermostat
     */
    @Json(name = "ValidThermostat")
    var isValidThermostat: Boolean = false
}
