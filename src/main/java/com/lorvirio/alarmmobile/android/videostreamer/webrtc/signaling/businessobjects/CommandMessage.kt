/*
 * A command passed from a sender to a receiver, with the command text carried under the JSON key
 * "adc_cmd".
 */
package com.lorvirio.alarmmobile.android.videostreamer.webrtc.signaling.businessobjects

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommandMessage(
    @Json(name = "to")
    val receiverName: String,
    @Json(name = "adc_cmd")
    val command: String,
    @Json(name = "from")
    val senderName: String
)
