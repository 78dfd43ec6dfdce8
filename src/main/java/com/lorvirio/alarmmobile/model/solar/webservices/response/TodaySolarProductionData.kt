/*
 * Holds one Moshi-parsed JSON object made of two Double readings, an Int status value and two
 * optional unit strings.
 */
package com.lorvirio.alarmmobile.model.solar.webservices.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Keys absent from the JSON keep their defaults, so a missing status reads as 0 and missing units
 * as null.
 */
@JsonClass(generateAdapter = true)
data class TodaySolarProductionData(
        @Json(name = "TotalProductionToday") var totalProductionToday: Double = 0.0,
        @Json(name = "CurrentProductionOutput") var currentProductionOutput: Double = 0.0,
        @Json(name = "SolarResponseStatusValue") var solarResponseStatusValue: Int = 0,
        @Json(name = "EnergyUnit") var energyUnit: String? = null,
        @Json(name = "PowerUnit") var powerUnit: String? = null
)
