/*
 * Describes one camera for stream preloading by its MAC address, its WebRTC endpoint, an optional
 * stream id and a resolution. When a key is absent, the id defaults to 1 and the resolution
 * defaults to an empty string.
 */
package com.lorvirio.alarmmobile.android.feature.video.preloading.businessobject

import com.lorvirio.alarmmobile.android.feature.video.webservice.response.WebRTCStreamEndpoint
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StreamPreloadCameraPropertiesItem(
    @Json(name = "MacAddress")
    val macAddress: String,
    @Json(name = "VideoStreamProperties")
    val videoStreamProperties: WebRTCStreamEndpoint,
    @Json(name = "StreamId")
    val streamId: Int? = 1,
    @Json(name = "Resolution")
    val resolution: String? = ""
)
