package com.lorvirio.alarmmobile.android.feature.welbenor.timelineflow.ui.webservices.response

import com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.webservices.response.WelbenorResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The notes payload is read from the welbenorContextFetchMessagesResponse key, not from the
 * property name.
 */
@JsonClass(generateAdapter = true)
data class GetWelbenorNotesResponse(
    @Json(name = "welbenorContextFetchMessagesResponse")
    val welbenorNotesResponse: WelbenorNotesResponse
) : WelbenorResponse()
