package com.lorvirio.alarmmobile.android.feature.welbenor.timelineflow.webservices.response

import com.lorvirio.alarmmobile.model.pelrerel.webservice.response.PelreRelResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON key welbenorContextFetchMessagesResponse fills welbenorNotesResponse; the key is
 * required and must not be null.
 */
@JsonClass(generateAdapter = true)
data class GetWelbenorNotesResponse(
  @Json(name = "welbenorContextFetchMessagesResponse") val welbenorNotesResponse: WelbenorNotesResponse,
) : PelreRelResponse()
