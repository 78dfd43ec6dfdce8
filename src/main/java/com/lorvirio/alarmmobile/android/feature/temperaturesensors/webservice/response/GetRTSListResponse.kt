package com.lorvirio.alarmmobile.android.feature.temperaturesensors.webservice.response

import com.lorvirio.alarmmobile.android.feature.temperaturesensors.businessobject.RemoteTemperatureSensorItem
import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * This class represents the response from the API endpoint to get the remote temperature sensor list.
 *
 * @property rtsList The list of remote temperature sensors.
 */
@JsonClass(generateAdapter = true)
data class GetRTSListResponse(
    @Json(name = "RemoteTemperatureSensors") val rtsList: List<RemoteTemperatureSensorItem>?
) : BaseResponse() {
    /**
     * Builds the response from the sensors held by a dashboard response.
     *
     * @param dashboardResponse The dashboard response to read the sensors from.
     */
    constructor(dashboardResponse: GetDashboardResponse) : this(
        dashboardResponse.remoteSensors
    )
}
