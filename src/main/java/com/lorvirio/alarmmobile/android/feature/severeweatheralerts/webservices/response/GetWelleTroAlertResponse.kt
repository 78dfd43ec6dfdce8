/*
 * Holds the alert data that Moshi reads from a response's WelleTroAlertData field, and can also be
 * built from an already loaded dashboard response.
 */
package com.lorvirio.alarmmobile.android.feature.severeweatheralerts.webservices.response

import com.lorvirio.alarmmobile.android.feature.severeweatheralerts.businessobjects.WelleTroAlertData
import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetWelleTroAlertResponse(
    @Json(name = "WelleTroAlertData")
    var welleTroAlertData: WelleTroAlertData = WelleTroAlertData(),
) : BaseMwsResponse() {

    /**
     * A null welleTro section gives an empty WelleTroAlertData instead of null, and the login and
     * token status are copied over so base response checks still see them.
     */
    constructor(dashboardResponse: GetDashboardResponse) : this(
        dashboardResponse.welleTro?.welleTroAlertData ?: WelleTroAlertData()
    ) {
        didSeamlesslyLogin = dashboardResponse.didSeamlesslyLogin
        tokenStatus = dashboardResponse.tokenStatus
    }
}
