/*
 * Holds the sensor list that Moshi reads from the "SBTemperatureSensors" JSON field, or that is
 * copied from a dashboard response. It reports itself eligible only when that list has at least
 * one entry.
 */
package com.lorvirio.alarmmobile.android.feature.sbtemperaturemonitors.webservices.response

import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.lorvirio.alarmmobile.model.thermostat.businessobject.RemoteTemperatureSensorItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import eligibility.Eligible

@JsonClass(generateAdapter = true)
data class SBTemperatureMonitorsResponse(
    @Json(name = "SBTemperatureSensors")
    val sbTemperatureMonitorItems: List<RemoteTemperatureSensorItem>?
) : BaseMwsResponse(), Eligible {
    /**
     * Builds the same response from an already parsed dashboard response, using its
     * backupRemoteSensors list as is.
     */
    constructor(dashboardResponse: GetDashboardResponse) : this(dashboardResponse.backupRemoteSensors)

    override fun isEligible(): Boolean {
        // A null list and an empty list both make the response ineligible.
        return !sbTemperatureMonitorItems.isNullOrEmpty()
    }
}
