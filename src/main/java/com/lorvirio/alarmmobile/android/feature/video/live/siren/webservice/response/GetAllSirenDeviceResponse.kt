/*
 * Reply listing camera siren states under AllCameraSirenInfo; the list and each entry may be null,
 * so callers must handle both.
 */
package com.lorvirio.alarmmobile.android.feature.video.live.siren.webservice.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetAllSirenDeviceResponse(
    @Json(name = "AllCameraSirenInfo") val camerasSirenInfo: List<CameraSirenInfoDTO?>?
) : BaseMwsResponse()
