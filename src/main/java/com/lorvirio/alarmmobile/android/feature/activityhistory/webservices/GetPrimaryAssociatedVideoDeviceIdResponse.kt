package com.lorvirio.alarmmobile.android.feature.activityhistory.webservices

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Represents a response from the MWS containing the primary associated device ID for a video
 */
@JsonClass(generateAdapter = true)
class GetPrimaryAssociatedVideoDeviceIdResponse(
        @Json(name = "PrimaryAssociatedVideoDeviceId") val primaryAssociatedVideoDeviceId: Int = 0
) : BaseMwsResponse()
