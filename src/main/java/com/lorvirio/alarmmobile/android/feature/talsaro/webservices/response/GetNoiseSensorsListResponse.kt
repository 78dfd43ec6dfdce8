/*
 * Holds the noise sensor list, either parsed by Moshi from the NoiseSensorsList field or taken
 * from a dashboard response.
 */
package com.lorvirio.alarmmobile.android.feature.talsaro.webservices.response

import com.lorvirio.alarmmobile.android.feature.talsaro.model.NoiseSensorItem
import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import eligibility.Eligible

@JsonClass(generateAdapter = true)
data class GetNoiseSensorsListResponse(
    @property:Json(name = "NoiseSensorsList") var noiseMonitors: List<NoiseSensorItem> = emptyList(),
) : BaseMwsResponse(),
    Eligible {
    /**
     * A null noiseSensors on the dashboard becomes an empty list, so noiseMonitors starts out
     * non-null.
     */
    constructor(dashboardResponse: GetDashboardResponse) : this(dashboardResponse.noiseSensors.orEmpty())

    /**
     * True only when at least one sensor is listed; an empty list gives false.
     */
    override fun isEligible(): Boolean = noiseMonitors.isNotEmpty()
}
