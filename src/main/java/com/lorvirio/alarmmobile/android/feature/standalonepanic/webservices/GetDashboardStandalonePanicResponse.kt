/*
 * Carries a list of panic items and a standalone-panic flag as a web-service response. Besides the
 * primary constructor, it can be built from a full dashboard response; that path reuses the
 * dashboard's panic list object and takes one of its boolean flags.
 */
package com.lorvirio.alarmmobile.android.feature.standalonepanic.webservices

import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse
import com.lorvirio.alarmmobile.android.webservice.response.PanicItem
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse

data class GetDashboardStandalonePanicResponse(
    val panicItems: ArrayList<PanicItem>,
    val useStandalonePanic: Boolean
) : BaseMwsResponse() {
    constructor(dashboardResponse: GetDashboardResponse) : this(
        dashboardResponse.panicItems,
        dashboardResponse.isAlarmReady,
    )
}
