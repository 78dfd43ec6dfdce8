/*
 * Holds one stream resolution's size, frame rate, bit rate, name and stream id, each mapped to a
 * capitalized JSON key; only bitRate is nullable.
 */
package com.lorvirio.alarmmobile.android.feature.video.live.webservice.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResolutionInfo (

    @Json(name = "Height")
    val height: Int,

    @Json(name = "Width")
    val width: Int,

    @Json(name = "FrameRate")
    val frameRate: Int,

    @Json(name = "BitRate")
    val bitRate: Int?,

    @Json(name = "ResolutionName")
    val resolutionName: String,

    @Json(name = "StreamId")
    val streamId: Int,
)
