/*
 * Carries a response whose "CameraList" JSON array Moshi's generated adapter reads into settings
 * camera items, with an empty list when the key is absent, alongside BaseMwsResponse's fields.
 */
package com.lorvirio.alarmmobile.android.feature.video.settings.main.webservice

import com.lorvirio.alarmmobile.android.feature.video.settings.model.SettingsCameraListItem
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetVideoSettingsCameraListResponse(
    @Json(name = "CameraList")
    var cameras: List<SettingsCameraListItem> = emptyList(),
) : BaseMwsResponse()
