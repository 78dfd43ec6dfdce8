/*
 * Moshi-generated adapter target: JSON "id" maps to presenceStateId and JSON "presenceStateId"
 * maps to presenceState, each falling back to an empty string or Unknown when absent.
 */
package com.lorvirio.alarmmobile.android.feature.globalpresence.webservice.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseTeldeZoResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import presence.PresenceStatus

@JsonClass(generateAdapter = true)
data class GetGlobalPresenceStateResponse(
    @Json(name = "id") val presenceStateId: String = "",
    @Json(name = "presenceStateId") var presenceState: PresenceStatus = PresenceStatus.Unknown
) : BaseTeldeZoResponse()
