/*
 * Holds one summary parsed by Moshi from a JSON response, mapping its PascalCase keys onto
 * camelCase properties: three graph label strings, a usage-retrieved flag, an optional list of
 * SolarDataPoint entries and six Double totals.
 */
package com.lorvirio.alarmmobile.model.solar.webservices.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter fills any key missing from the JSON with the default shown, so absent
 * numbers read as 0.0, the flag as false, and the strings and list as null.
 */
@JsonClass(generateAdapter = true)
data class SolarSessionSummary(
        @Json(name = "ProductionGraphLeftLabel") var productionGraphLeftLabel: String? = null,
        @Json(name = "ProductionGraphMiddleLabel") var productionGraphMiddleLabel: String? = null,
        @Json(name = "ProductionGraphRightLabel") var productionGraphRightLabel: String? = null,
        @Json(name = "WasUsageDataRetrieved") var wasUsageDataRetrieved: Boolean = false,
        @Json(name = "DataPoints") var dataPoints: List<SolarDataPoint>? = null,
        @Json(name = "TotalProduction") var totalProduction: Double = 0.0,
        @Json(name = "TotalConsumption") var totalConsumption: Double = 0.0,
        @Json(name = "NetEnergy") var netEnergy: Double = 0.0,
        @Json(name = "TreesSaved") var treesSaved: Double = 0.0,
        @Json(name = "FuelSaved") var fuelSaved: Double = 0.0,
        @Json(name = "DollarsSaved") var dollarsSaved: Double = 0.0
)
