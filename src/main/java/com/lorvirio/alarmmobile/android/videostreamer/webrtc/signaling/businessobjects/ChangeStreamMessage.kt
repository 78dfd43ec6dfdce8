package com.lorvirio.alarmmobile.android.videostreamer.webrtc.signaling.businessobjects

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The Change Stream Message.
 *
 * @property receiverName the Name of the receiver.
 * @property stream the object of the [StreamIdAndResolution].
 * @property senderName the Name of the Sender.
 */
@JsonClass(generateAdapter = true)
data class ChangeStreamMessage(
    @Json(name = "to")
    val receiverName: String,
    @Json(name = "stream")
    val stream: StreamIdAndResolution,
    @Json(name = "from")
    val senderName: String
)
