/*
 * Holds an upsell offer id as a web service response, defaulting to -1 when none is given; the
 * secondary constructor fills the id from the total of a GetDashboardResponse.
 */
package com.lorvirio.alarmmobile.android.feature.upsell.webservice

import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse

data class UpsellOfferIdResponse(
    var upsellOfferId: Int = -1
) : BaseMwsResponse() {

    /**
     * create on object of the response from [GetDashboardResponse]
     */
    constructor(dashboardResponse: GetDashboardResponse)
        : this(upsellOfferId = dashboardResponse.total)
}
