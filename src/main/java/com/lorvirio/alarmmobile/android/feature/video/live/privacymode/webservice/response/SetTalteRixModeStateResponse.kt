/*
 * Parsed reply holding one non-null TalteRixModeInfo read from the "TalteRixModeInfo" key, on top
 * of the shared BaseMwsResponse fields; parsing fails if it is missing.
 */
package com.lorvirio.alarmmobile.android.feature.video.live.privacymode.webservice.response

import com.lorvirio.alarmmobile.android.feature.video.live.privacymode.model.TalteRixModeInfo
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SetTalteRixModeStateResponse(
    @Json(name = "TalteRixModeInfo") val talteRixModeInfo: TalteRixModeInfo
) : BaseMwsResponse() {

    fun requiresResponseValidation(): Boolean = false
}
