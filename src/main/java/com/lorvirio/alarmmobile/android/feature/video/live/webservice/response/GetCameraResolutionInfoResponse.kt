/*
 * Wraps the list of CameraResolutionInfo entries under the CameraResolutionInfo JSON key, on top
 * of the shared BaseMwsResponse fields.
 */
package com.lorvirio.alarmmobile.android.feature.video.live.webservice.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GetCameraResolutionInfoResponse(

    @Json(name = "CameraResolutionInfo")
    val cameraResolutionInfo: List<CameraResolutionInfo>

) : BaseMwsResponse()
