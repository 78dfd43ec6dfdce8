/*
 * Holds an optional contact-us text as a BaseMwsResponse, built either directly or from a
 * GetDashboardResponse's text, and bases equality and hashing on that text alone.
 */
package com.lorvirio.alarmmobile.android.webservice.response


import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
class ContactUsResponse(val contactUsText: String?) : BaseMwsResponse() {
    constructor(dashboardResponse: GetDashboardResponse) : this(dashboardResponse.contactUsText)

    override fun toString(): String {
        return "ContactUsResponse(contactUsText=$contactUsText)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContactUsResponse) return false

        if (contactUsText != other.contactUsText) return false

        return true
    }

    override fun hashCode(): Int {
        // A null text hashes to 0.
        return contactUsText?.hashCode() ?: 0
    }
}
