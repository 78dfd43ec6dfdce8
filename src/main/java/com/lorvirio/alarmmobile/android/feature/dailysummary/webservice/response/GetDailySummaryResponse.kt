/*
 * Carries one daily summary result; a fresh instance reports not ready, no video and a highlight
 * count of 3.
 */
package com.lorvirio.alarmmobile.android.feature.dailysummary.webservice.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse

class GetDailySummaryResponse : BaseMwsResponse() {
    var summary: String? = null
    var isReady: Boolean = false
    var hasVideo: Boolean = false
    var text = ""
    var highlightCount = 3
}
