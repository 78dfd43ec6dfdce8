/*
 * Carries the video URL for a daily summary, which stays null until it is set.
 */
package com.lorvirio.alarmmobile.android.feature.dailysummary.webservice.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse

class GetDailySummaryVideoUrlResponse : BaseMwsResponse() {
    var videoUrl: String? = null
}
