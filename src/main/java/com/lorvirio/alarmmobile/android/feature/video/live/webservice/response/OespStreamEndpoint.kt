/*
 * Maps the stream endpoint JSON object: only the retrieval result is a constructor parameter,
 * defaulting to SUCCESS, while every other field is a mutable property defaulting to an empty
 * string or false.
 */
package com.lorvirio.alarmmobile.android.feature.video.live.webservice.response

import app.camera.presentation.ResolutionCheckResult
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OespStreamEndpoint(
    @Json(name = "StreamQualityRetrievalResult")
    val streamQualityRetrievalResult: ResolutionCheckResult = ResolutionCheckResult.SUCCESS,
) {
    /**
     * These body properties are not constructor parameters, so the data class equals, hashCode,
     * toString and copy consider only streamQualityRetrievalResult.
     */
    @Json(name = "VpnEndpoint")
    var vpnEndpoint: String = ""

    @Json(name = "DirectEndpoint")
    var directEndpoint: String = ""

    @Json(name = "Channel")
    var channel: String = ""

    @Json(name = "ProxyTokenKey")
    var proxyTokenKey: String = ""

    @Json(name = "ProxyTokenValue")
    var proxyTokenValue: String = ""

    @Json(name = "ProxyTokenExpirationTimeUtc")
    var proxyTokenExpirationTimeUtc: String = ""

    @Json(name = "StreamName")
    var streamName: String = ""

    @Json(name = "SupportsDownstreamAudio")
    var supportsDownstreamAudio: Boolean = false

    @Json(name = "SupportsUpstreamAudio")
    var supportsUpstreamAudio: Boolean = false

    @Json(name = "ShouldRedistributeSdCardFrames")
    var shouldRedistributeSdCardFrames: Boolean = false

    @Json(name = "ShouldRedistributeSvrFrames")
    var shouldRedistributeSvrFrames: Boolean = false
}
