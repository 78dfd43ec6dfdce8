/*
 * Holds an ICE candidate addressed by the JSON key to, with an optional sender under from that
 * defaults to null.
 */
package com.lorvirio.alarmmobile.android.videostreamer.webrtc.signaling.businessobjects

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IceCandidateMessage(
    @Json(name = "to") val receiverName: String,
    val ice: IceCandidateJSON,
    @Json(name = "from") val senderName: String? = null
)
