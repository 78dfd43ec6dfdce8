package com.lorvirio.alarmmobile.android.feature.matter.webservice.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseTeldeZoResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Model representing a Create Session ID response.
 */
@JsonClass(generateAdapter = true)
data class CreateSessionIdResponse(
    @Json(name = "sessionId") val sessionId: String,
    @Json(name = "commissioningExpirationInSeconds") val commissioningExpirationInSeconds: Int,
    @Json(name = "asyncMessageTimeoutSeconds") val asyncMessageTimeoutSeconds: Int,
    @Json(name = "isInternal") val isInternal: Boolean,
) : BaseTeldeZoResponse()
