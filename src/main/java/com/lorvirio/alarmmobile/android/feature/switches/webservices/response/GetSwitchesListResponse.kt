/*
 * Wraps the switch list of a web response; when built from a dashboard response, a null switch
 * list becomes an empty one.
 */
package com.lorvirio.alarmmobile.android.feature.switches.webservices.response

import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import eligibility.Eligible
import switches3.SwitchItem

data class GetSwitchesListResponse(
    var switchesList: ArrayList<SwitchItem> = ArrayList()
) : BaseMwsResponse(), Eligible {

    constructor(dashboardResponse: GetDashboardResponse) :
            this(dashboardResponse.switches ?: ArrayList())

    /**
     * Eligible only when at least one switch is listed.
     */
    override fun isEligible(): Boolean {
        return this.switchesList.isNotEmpty()
    }
}
