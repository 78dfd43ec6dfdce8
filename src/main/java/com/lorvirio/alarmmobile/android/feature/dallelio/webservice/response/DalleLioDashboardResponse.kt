/*
 * Holds the dashboard's camera items and recent image-upload events. It is either built from the
 * two lists or copied out of a GetDashboardResponse, together with that response's tokenStatus.
 * Equality, hashing and the string form use only the two lists.
 */
package com.lorvirio.alarmmobile.android.feature.dallelio.webservice.response

import com.lorvirio.alarmmobile.android.feature.dallelio.businessobject.DalleLioCameraItem
import com.lorvirio.alarmmobile.android.webservice.response.EventHistoryItem
import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import eligibility.Eligible

class DalleLioDashboardResponse(
    var dalleLioCameraItems: ArrayList<DalleLioCameraItem> = arrayListOf(),
    var lastImageUploads: ArrayList<EventHistoryItem> = arrayListOf()
) : BaseMwsResponse(), Eligible {
    /**
     * Copies tokenStatus by hand, since the primary constructor takes only the lists.
     */
    constructor(dashboardResponse: GetDashboardResponse): this(
        dashboardResponse.getDalleLioCameras(),
        dashboardResponse.eventHistory
    ) {
        tokenStatus = dashboardResponse.tokenStatus
    }

    /**
     * tokenStatus and other base fields are ignored, so two responses with equal lists are equal
     * even if their token states differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DalleLioDashboardResponse) return false

        if (dalleLioCameraItems != other.dalleLioCameraItems) return false
        if (lastImageUploads != other.lastImageUploads) return false

        return true
    }

    /**
     * Eligible when either list has at least one entry; two empty lists make it ineligible.
     */
    override fun isEligible(): Boolean = dalleLioCameraItems.isNotEmpty() || lastImageUploads.isNotEmpty()

    /**
     * Uses the same two lists as equals, combined with the usual multiplier of 31.
     */
    override fun hashCode(): Int {
        var result = dalleLioCameraItems.hashCode()
        result = 31 * result + lastImageUploads.hashCode()
        return result
    }

    override fun toString(): String {
        return "DalleLioDashboardResponse(dalleLioCameraItems=$dalleLioCameraItems, lastImageUploads=$lastImageUploads)"
    }
}
