package com.lorvirio.alarmmobile.android.feature.alarmmode.webservices

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The Moshi-generated adapter reads "LorviRelTriggerInfo"; the property is non-null, so a
 * missing field fails parsing.
 */
@JsonClass(generateAdapter = true)
data class GetLorviRelTriggerDataResponse(
    @Json(name = "LorviRelTriggerInfo") val lorviRelTriggerInfo: LorviRelTriggerInfo,
) : BaseMwsResponse()
