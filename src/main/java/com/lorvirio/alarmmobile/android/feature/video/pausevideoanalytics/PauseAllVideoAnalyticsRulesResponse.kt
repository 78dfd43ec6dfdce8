/*
 * Carries a status message and a show flag from a web service reply. Both are non-null, so Moshi
 * rejects a reply that lacks either key.
 */
package com.lorvirio.alarmmobile.android.feature.video.pausevideoanalytics

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PauseAllVideoAnalyticsRulesResponse(
    @Json(name = "StatusMessage")
    val statusMessage: String,
    @Json(name = "ShowStatus")
    val showStatus: Boolean
) : BaseMwsResponse()
