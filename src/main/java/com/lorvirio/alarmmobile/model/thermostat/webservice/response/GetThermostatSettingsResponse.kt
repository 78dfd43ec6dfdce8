/*
 * Wraps the settings item of a thermostat settings response, next to the device id and validity
 * flag inherited from the base thermostat response.
 */
package com.lorvirio.alarmmobile.model.thermostat.webservice.response

import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatSettingsItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetThermostatSettingsResponse(
        @Json(name = "ThermostatSettingsItem")
        var thermostatSettingsItem: ThermostatSettingsItem? = null,
)  : BaseThermostatResponse()
