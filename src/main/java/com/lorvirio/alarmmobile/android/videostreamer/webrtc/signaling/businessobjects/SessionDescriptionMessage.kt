package com.lorvirio.alarmmobile.android.videostreamer.webrtc.signaling.businessobjects

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

// The @Json location is the json name and not the name in Kotlin
@Suppress("detekt.ConstructorParameterNaming")
@JsonClass(generateAdapter = true)
data class SessionDescriptionMessage(
    @get:JvmName("getReceiverName")
    @Json(name = "to")
    val receiverName: String,
    val sdp: SessionDescriptionJSON,
    @get:JvmName("getSenderName")
    @Json(name = "from")
    val senderName: String? = null
)
