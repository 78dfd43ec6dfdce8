package com.lorvirio.alarmmobile.android.feature.video.live.privacymode.webservice.response

import com.lorvirio.alarmmobile.android.feature.video.live.privacymode.model.TalteRixModeInfo
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both the list and its items are non-null, so a missing or null AllTalteRixModeInfo fails
 * parsing.
 */
@JsonClass(generateAdapter = true)
data class GetAllTalteRixModeInfoResponse(
    @Json(name = "AllTalteRixModeInfo") val allTalteRixModeInfo: List<TalteRixModeInfo>
) : BaseMwsResponse()
