/*
 * Carries a shareable daily summary link and its title; all three fields, including the enabled
 * flag, start as null.
 */
package com.lorvirio.alarmmobile.android.feature.dailysummary.webservice.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse

class GetShareableLinkForDailySummaryResponse : BaseMwsResponse() {
    var shareableLink: String? = null
    var linkTitle: String? = null
    var isLinkEnabled: Boolean? = null
}
