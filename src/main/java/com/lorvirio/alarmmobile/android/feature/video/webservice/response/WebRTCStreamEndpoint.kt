/*
 * Holds WebRTC stream connection settings parsed from JSON. Unlike VideoStreamProperties, the
 * signaling URL may be absent or null (default null) and MaxLoadTimeSeconds may be absent (default
 * -1); the other three keys are required.
 */
package com.lorvirio.alarmmobile.android.feature.video.webservice.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WebRTCStreamEndpoint(
    @Json(name = "SignalingServerUrl")
    val signalingServerUrl: String? = null,
    @Json(name = "SignalingServerToken")
    val signalingServerToken: String,
    @Json(name = "CameraAuthToken")
    val cameraAuthToken: String,
    @Json(name = "HalfDuplexReenableAudioDelayInMs")
    val halfDuplexReenableAudioDelayMs: Long,
    @Json(name = "MaxLoadTimeSeconds")
    val maxLoadingTimeSeconds: Int = -1,
)
