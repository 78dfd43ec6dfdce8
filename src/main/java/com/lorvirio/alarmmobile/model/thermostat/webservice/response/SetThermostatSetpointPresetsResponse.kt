package com.lorvirio.alarmmobile.model.thermostat.webservice.response

import com.squareup.moshi.JsonClass

/**
 * The implementation of [BaseThermostatResponse] used to deserialize the set setpoint presets response
 */
@JsonClass(generateAdapter = true)
class SetThermostatSetpointPresetsResponse:BaseThermostatResponse()
