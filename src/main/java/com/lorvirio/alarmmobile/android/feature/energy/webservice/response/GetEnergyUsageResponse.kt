/*
 * Open base energy usage response that maps the JSON "LegendData" field to a legend list, null
 * until set.
 */
package com.lorvirio.alarmmobile.android.feature.energy.webservice.response

import com.lorvirio.alarmmobile.android.feature.energy.businessobject.EnergyLegendListItem
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.Json

open class GetEnergyUsageResponse : BaseMwsResponse() {
    @Json(name = "LegendData")
    var legend: List<EnergyLegendListItem>? = null
}
