/*
 * Describes one device's resolution options for JSON mapping: its id, the selected resolution
 * string, available resolution entries and RTSP stream tokens, each under a capitalized JSON key.
 */
package com.lorvirio.alarmmobile.android.feature.video.live.webservice.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CameraResolutionInfo(

    @Json(name = "DeviceId")
    val deviceId: Int,

    @Json(name = "CurrentlySelectedResolution")
    val currentlySelectedResolution: String,

    @Json(name = "ResolutionInfos")
    val resolutionInfos: List<ResolutionInfo>,

    @Json(name = "RtspStreamTokens")
    val rtspStreamTokens: List<RtspStreamToken>

)
