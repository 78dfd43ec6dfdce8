/*
 * Holds an intercom readers reply, built either empty or from a dashboard reply by copying its
 * token status, intercom list and ready flag.
 */
package com.lorvirio.alarmmobile.android.webservice.response

import com.lorvirio.alarmmobile.android.feature.accesscontrol.IntercomReaderItem
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse

class GetIntercomReadersListResponse : BaseMwsResponse {
    var readers: ArrayList<IntercomReaderItem> = arrayListOf()

    var readersEnabled = false

    constructor()
    constructor(dashboardResponse: GetDashboardResponse) : this() {
        tokenStatus = dashboardResponse.tokenStatus

        // A null intercom list becomes a new empty list.
        readers = dashboardResponse.intercoms ?: arrayListOf()
        readersEnabled = dashboardResponse.isReady
    }
}
