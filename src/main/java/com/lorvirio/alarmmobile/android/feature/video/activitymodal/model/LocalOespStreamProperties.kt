/*
 * Converts locally stored OESP stream settings into an OpenEyeStreamProperties. These settings are
 * the VPN and direct endpoints, channel, stream name and proxy token. buildStreamProperties first
 * records the start date, then calls buildOespUrl once for the VPN endpoint and once for the
 * direct endpoint. buildOespUrl fills the URL only when the inherited areValidStreamProperties
 * check passes, and otherwise uses an empty string. The proxy token is passed on as a one-entry
 * map from key to value, and its lifetime in seconds is derived from the expiration time string.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.model

import com.lorvirio.alarmmobile.android.feature.video.common.stream.getTokenDurationSeconds
import com.lorvirio.alarmmobile.android.videostreamer.EndPointUrl
import com.lorvirio.alarmmobile.android.videostreamer.Identifier
import com.lorvirio.alarmmobile.android.videostreamer.StreamEndpointEnum
import com.lorvirio.alarmmobile.android.videostreamer.StreamProperties
import com.lorvirio.alarmmobile.android.videostreamer.openeye.OpenEyeStreamProperties
import java.util.Date

class LocalOespStreamProperties(
    private val vpnEndpoint: String,
    private val directEndpoint: String,
    private val channel: String,
    private val streamName: String,
    private val proxyTokenKey: String,
    private val proxyTokenValue: String,
    private val proxyTokenExpirationTimeUtc: String,
) : IStreamProperties {

    override val directUrl: String
        get() = directEndpoint

    override val vpnUrl: String
        get() = vpnEndpoint

    override val sessionTokenExpireTimeUtc: String
        get() = proxyTokenExpirationTimeUtc

    var selectedStartDate: Date = Date()

    override fun buildStreamProperties(
        selectedSpeed: SupportedPlaybackSpeedV2?,
        streamIdentifier: Identifier<String>,
        start: Date
    ): StreamProperties {
        // Keeps the given start in selectedStartDate so it can be passed below; until the first
        // call, the field holds the time of construction.
        start?.let {
            selectedStartDate = it
        }

        // With no speed selected, the speed argument falls back to 1.
        return OpenEyeStreamProperties(
            streamIdentifier,
            buildOespUrl(StreamEndpointEnum.VPN, selectedSpeed),
            buildOespUrl(StreamEndpointEnum.DIRECT, selectedSpeed),
            channel,
            selectedSpeed?.speed?.toLong() ?: 1,
            getTokenDurationSeconds(proxyTokenExpirationTimeUtc),
            selectedStartDate,
            streamName,
            hashMapOf(proxyTokenKey to proxyTokenValue),
            false,
            0,
            false
        )
    }

    fun buildOespUrl(
        streamEndpointEnum: StreamEndpointEnum,
        selectedSpeed: SupportedPlaybackSpeedV2?
    ): EndPointUrl {
        val endPoint = run {
            // An invalid endpoint still yields an EndPointUrl, but with an empty connection string
            // and the usual latency.
            if (areValidStreamProperties(streamEndpointEnum, selectedSpeed)) {
                // Even when the properties are valid, the connection string is null if no speed
                // was selected.
                EndPointUrl(
                    streamEndpointEnum,
                    selectedSpeed?.let { getConnectionString(streamEndpointEnum, it) },
                    getLatency(streamEndpointEnum)
                )
            } else {
                EndPointUrl(streamEndpointEnum, "", getLatency(streamEndpointEnum))
            }
        }
        return endPoint
    }

    fun getLatency(streamEndpointEnum: StreamEndpointEnum): Int {
        // Latency is zero for both VPN and direct endpoints.
        return 0
    }

    fun getConnectionString(
        streamEndpointEnum: StreamEndpointEnum,
        selectedSpeed: SupportedPlaybackSpeedV2
    ): String {
        // Returns the endpoint from getEndpoint unchanged; the speed does not affect the OESP URL.
        return getEndpoint(streamEndpointEnum)
    }
}
