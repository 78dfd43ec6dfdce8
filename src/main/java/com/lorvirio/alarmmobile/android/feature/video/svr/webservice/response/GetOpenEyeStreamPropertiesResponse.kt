package com.lorvirio.alarmmobile.android.feature.video.svr.webservice.response

import com.lorvirio.alarmmobile.android.feature.video.live.webservice.response.OespStreamEndpoint
import com.lorvirio.alarmmobile.android.feature.video.common.stream.getTokenDurationSeconds
import com.lorvirio.alarmmobile.android.feature.video.common.stream.shouldRefreshStreamProxyToken
import com.lorvirio.alarmmobile.android.videostreamer.EndPointUrl
import com.lorvirio.alarmmobile.android.videostreamer.Identifier
import com.lorvirio.alarmmobile.android.videostreamer.StreamEndpointEnum
import com.lorvirio.alarmmobile.android.videostreamer.openeye.OpenEyeStreamProperties
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.lorvirio.alarmmobile.android.webservice.response.CameraListItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Moshi reads this class through GetOpenEyeStreamPropertiesResponseJsonAdapter; OespStreamEndpoint
 * is required, and the other fields are inherited from BaseMwsResponse. toOpenEyeStreamProperties
 * stamps the current time with Date() and derives the token duration from the expiration time, so
 * each call yields a new timestamp.
 */
@JsonClass(generateAdapter = true)
class GetOpenEyeStreamPropertiesResponse(
    @Json(name = "OespStreamEndpoint") val oespStreamEndpoint: OespStreamEndpoint
) : BaseMwsResponse() {

    /**
     * Convert the given CameraListItem and the fields of this class into OpenEyeStreamProperties
     */
    fun toOpenEyeStreamProperties(camera: CameraListItem) =
        OpenEyeStreamProperties(
            Identifier<Any>("", ""),
            EndPointUrl(StreamEndpointEnum.VPN, oespStreamEndpoint.vpnEndpoint, camera.bufferForMobileRtspVpnStreamingInMs),
            EndPointUrl(StreamEndpointEnum.DIRECT, oespStreamEndpoint.directEndpoint, camera.bufferForMobileRtspDirectStreamingInMs),
            oespStreamEndpoint.channel,
            1L,
            getTokenDurationSeconds(oespStreamEndpoint.proxyTokenExpirationTimeUtc),
            Date(),
            oespStreamEndpoint.streamName,
            hashMapOf(Pair(oespStreamEndpoint.proxyTokenKey, oespStreamEndpoint.proxyTokenValue)),
            camera.directConnectionMayWork,
            3000,
            true
        )

    /**
     * The refresh decision depends only on the proxy token expiration time of the endpoint.
     */
    fun shouldRefreshProxyToken() = shouldRefreshStreamProxyToken(oespStreamEndpoint.proxyTokenExpirationTimeUtc)

    /**
     * The empty companion object lets extension functions be declared on the companion.
     */
    companion object
}
