/*
 * Builds a readers-list response from data that is already loaded rather than from its own body.
 * It copies the door readers and token status out of either a dashboard response or a doorbell
 * associated-items response.
 */
package com.lorvirio.alarmmobile.android.feature.intercom.webservices.response

import com.lorvirio.alarmmobile.android.feature.accesscontrol.webservice.response.GetReadersListResponse
import com.lorvirio.alarmmobile.android.feature.video.doorbell.webservice.response.GetDoorbellAssociatedItemsResponse
import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse

class GetElnoRelReadersListResponse(): GetReadersListResponse() {
    /**
     * These assignments run after this() and the base constructor, so they replace any values
     * those set.
     */
    constructor(dashboardResponse: GetDashboardResponse): this() {
        super.readers = dashboardResponse.doorReaders
        super.tokenStatus = dashboardResponse.tokenStatus
    }

    constructor(doorbellAssociatedItemsResponse: GetDoorbellAssociatedItemsResponse): this() {
        super.readers = doorbellAssociatedItemsResponse.readerItems
        super.tokenStatus = doorbellAssociatedItemsResponse.tokenStatus
    }
}
