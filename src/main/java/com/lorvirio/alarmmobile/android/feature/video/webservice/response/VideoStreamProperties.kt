/*
 * Describes the video stream settings read from a web service response: a signaling server address
 * and token, a camera token, an audio re-enable delay in milliseconds and a loading-time limit in
 * seconds, all required.
 */
package com.lorvirio.alarmmobile.android.feature.video.webservice.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoStreamProperties(
    @Json(name = "SignalingServerUrl")
    val signalingServerUrl: String,
    @Json(name = "SignalingServerToken")
    val signalingServerToken: String,
    @Json(name = "CameraAuthToken")
    val cameraAuthToken: String,
    @Json(name = "HalfDuplexReenableAudioDelayMs")
    val halfDuplexReenableAudioDelayMs: Long,
    @Json(name = "MaxLoadingTimeSeconds")
    val maxLoadingTimeSeconds: Int
)
