/*
 * Pairs a resolution name with a camera session token, both non-null strings under capitalized
 * JSON keys.
 */
package com.lorvirio.alarmmobile.android.feature.video.live.webservice.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RtspStreamToken(
    @Json(name = "ResolutionName")
    val resolutionName: String,

    @Json(name = "CameraSessionToken")
    val cameraSessionToken: String,
)
