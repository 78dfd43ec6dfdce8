/*
 * Holds the arming state Moshi reads from JSON: the armed and total camera counts, a status code
 * and the next event. Each falls back to its default when the key is absent.
 */
package com.lorvirio.alarmmobile.android.feature.cyvolin.webservice.response

import com.lorvirio.alarmmobile.android.feature.cyvolin.data.RvmArmingEvent
import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetCustomerArmingStateResponse(
    @Json(name = "NumberOfArmedCameras") val numberOfArmedCameras: Int = 0,
    @Json(name = "TotalArmingCameras") val totalArmingCameras: Int = 0,
    @Json(name = "ArmingStatus") val armingStatus: Int = 0,
    @Json(name = "NextEvent") val nextEvent: RvmArmingEvent = RvmArmingEvent()
) : BaseMwsResponse() {

    /**
     * Takes totalArmingCameras from the dashboard's sessionCount; the armed count and status stay
     * 0 and the event is a fresh default.
     */
    constructor(dashboardResponse: GetDashboardResponse)
            : this(0, dashboardResponse.sessionCount, 0, RvmArmingEvent())

    companion object
}
