/*
 * Carries an OespStreamEndpoint parsed from JSON and combines it with a CameraListItem to build
 * OpenEyeStreamProperties. Both streamProperties overloads delegate to createStreamProperties with
 * isTvFrame false, differing only in whether a stream name override is passed. The expiry check
 * and the token duration both come from shared stream helpers fed the endpoint's UTC expiration
 * string.
 */
package com.lorvirio.alarmmobile.android.feature.video.live.webservice.response

import com.lorvirio.alarmmobile.android.videostreamer.EndPointUrl
import com.lorvirio.alarmmobile.android.videostreamer.Identifier
import com.lorvirio.alarmmobile.android.videostreamer.StreamEndpointEnum
import com.lorvirio.alarmmobile.android.videostreamer.openeye.OpenEyeStreamProperties
import com.lorvirio.alarmmobile.android.webservice.response.CameraListItem
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date
import com.lorvirio.alarmmobile.android.feature.video.common.stream.getTokenDurationSeconds
import com.lorvirio.alarmmobile.android.feature.video.common.stream.shouldRefreshStreamProxyToken

@JsonClass(generateAdapter = true)
class GetOpenEyeStreamPropertiesResponse(
    @Json(name = "OespStreamEndpoint")
    val oespStreamEndpoint: OespStreamEndpoint,
) : BaseMwsResponse() {
    fun isProxyTokenNearExpiry(): Boolean {
        return shouldRefreshStreamProxyToken(oespStreamEndpoint.proxyTokenExpirationTimeUtc)
    }

    fun streamProperties(camera: CameraListItem): OpenEyeStreamProperties =
        createStreamProperties(camera, false)

    fun streamProperties(
        camera: CameraListItem,
        streamNameOverride: String
    ): OpenEyeStreamProperties = createStreamProperties(
        camera,
        false,
        streamNameOverride
    )

    /**
     * Builds the VPN and direct endpoint URLs with the camera's buffer time for each path, a
     * single-entry map from the proxy token key to its value, and the token lifetime derived from
     * its expiration string; the Date is taken at call time. A non-null streamNameOverride
     * replaces the endpoint's stream name. When isTvFrame is true both audio flags are false;
     * otherwise they follow the camera's support methods.
     */
    fun createStreamProperties(
        camera: CameraListItem,
        isTvFrame: Boolean = false,
        streamNameOverride: String? = null,
    ): OpenEyeStreamProperties = OpenEyeStreamProperties(
        Identifier<Void>(camera.cameraKey, camera.name),
        EndPointUrl(
            StreamEndpointEnum.VPN,
            oespStreamEndpoint.vpnEndpoint,
            camera.bufferForMobileRtspVpnStreamingInMs
        ),
        EndPointUrl(
            StreamEndpointEnum.DIRECT,
            oespStreamEndpoint.directEndpoint,
            camera.bufferForMobileRtspDirectStreamingInMs
        ),
        oespStreamEndpoint.channel,
        1L,
        getTokenDurationSeconds(
            oespStreamEndpoint.proxyTokenExpirationTimeUtc,
        ),
        Date(),
        streamNameOverride ?: oespStreamEndpoint.streamName,
        hashMapOf(
            oespStreamEndpoint.proxyTokenKey to oespStreamEndpoint.proxyTokenValue,
        ),
        camera.directConnectionMayWork,
        3000,
        true,
        !isTvFrame && camera.supportsDownstreamAudio(),
        !isTvFrame && camera.supportsUpstreamAudio(),
        oespStreamEndpoint.shouldRedistributeSdCardFrames,
        oespStreamEndpoint.shouldRedistributeSvrFrames
    )

    companion object
}
