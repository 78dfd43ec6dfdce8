package com.lorvirio.alarmmobile.model.thermostat.webservice.response

import com.squareup.moshi.JsonClass

/**
 * A subclass of [BaseSetThermostatResponse] for a set end point for thermostats
 */
@JsonClass(generateAdapter = true)
class SetThermostatModeResponse: BaseSetThermostatResponse()
