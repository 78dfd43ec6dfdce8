package com.lorvirio.alarmmobile.model.thermostat.webservice.response

import com.squareup.moshi.JsonClass

/**
 * The response to setting the remote temperature sensors
 */
@JsonClass(generateAdapter = true)
class SetThermostatTemperatureSensorsResponse:BaseSetThermostatResponse()
