/*
 * A report payload holding a type and a status as plain strings, which Moshi maps from the JSON
 * keys "type" and "status".
 */
package com.lorvirio.alarmmobile.android.videostreamer.webrtc.signaling.businessobjects

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Suppress("detekt.ConstructorParameterNaming")
@JsonClass(generateAdapter = true)
data class ReportMessage(
    @Json(name = "type")
    val type: String,
    @Json(name = "status")
    val status: String,
)
