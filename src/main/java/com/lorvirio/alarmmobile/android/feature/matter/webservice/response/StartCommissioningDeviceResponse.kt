package com.lorvirio.alarmmobile.android.feature.matter.webservice.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseTeldeZoResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Model representing a Start Commissioning Device response.
 */
@JsonClass(generateAdapter = true)
data class StartCommissioningDeviceResponse(
    @Json(name = "sessionId") val sessionId: String,
    @Json(name = "fabricId") val fabricId: String,
    @Json(name = "nodeId") val nodeId: String,
) : BaseTeldeZoResponse()
