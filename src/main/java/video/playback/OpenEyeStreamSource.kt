/*
 * Turns OpenEye proxy settings into OpenEyeStreamProperties. createStreamProperties first updates
 * the remembered selectedDate, then calls buildEndPoint for VPN and for DIRECT. Each call runs the
 * shared isStreamReady checks from StreamSource2 and yields either the configured endpoint URL
 * unchanged or an empty URL. The proxy token key and value are passed as a one-entry map. canRetry
 * and reset keep the interface defaults, so canRetry is false.
 */
package video.playback

import com.lorvirio.alarmmobile.android.feature.video.common.stream.getTokenDurationSeconds as createTokenExpiry
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.model.SupportedPlaybackSpeed
import com.lorvirio.alarmmobile.android.videostreamer.EndPointUrl
import com.lorvirio.alarmmobile.android.videostreamer.Identifier
import com.lorvirio.alarmmobile.android.videostreamer.StreamEndpointEnum
import com.lorvirio.alarmmobile.android.videostreamer.StreamProperties
import com.lorvirio.alarmmobile.android.videostreamer.openeye.OpenEyeStreamProperties
import java.util.Date

class OpenEyeStreamSource(override val vpnEndpoint: String,
                          override val directEndpoint: String,
                          private val channel: String,
                          private val streamName: String,
                          private val proxyTokenKey: String,
                          private val proxyTokenValue: String,
                          private val proxyTokenExpirationTimeUtc: String,
                          private val shouldRedistributeSvrFrames: Boolean,
                          private val shouldRedistributeSdCardFrames: Boolean) : StreamSource2 {

    /**
     * Starts as the construction time and is replaced only when createStreamProperties receives a
     * non-null date.
     */
    var selectedDate = Date()

    override val tokenExpirationUtc: String
        get() = proxyTokenExpirationTimeUtc

    override fun createStreamProperties(playbackSpeed: SupportedPlaybackSpeed?, streamIdentifier: Identifier<String>, selectedDate: Date?, supportsAudio: Boolean, isAudioMutedOnStart: Boolean): StreamProperties {
        // A null date keeps the previously remembered one rather than resetting it.
        selectedDate?.let { this.selectedDate = it }
        // The two endpoints are checked independently, so one can carry a URL while the other is
        // empty.
        return OpenEyeStreamProperties(streamIdentifier,
                buildEndPoint(StreamEndpointEnum.VPN, playbackSpeed),
                buildEndPoint(StreamEndpointEnum.DIRECT, playbackSpeed),
                channel,
                playbackSpeed?.speed?.toLong() ?: 1L,
                createTokenExpiry(proxyTokenExpirationTimeUtc),
                this.selectedDate,
                streamName,
                hashMapOf(proxyTokenKey to proxyTokenValue),
                false,
                0,
                false,
                supportsAudio,
                false,
                shouldRedistributeSvrFrames,
                shouldRedistributeSdCardFrames)
    }

    /**
     * Returns 0 for every endpoint.
     */
    fun getPort(streamEndpointEnum: StreamEndpointEnum): Int {
        return 0
    }

    /**
     * A ready stream requires a valid speed, so the let inside the ready branch always has a speed
     * to pass; a stream that is not ready gets an empty URL.
     */
    fun buildEndPoint(streamEndpointEnum: StreamEndpointEnum, playbackSpeed: SupportedPlaybackSpeed?): EndPointUrl {
        return if (isStreamReady(streamEndpointEnum, playbackSpeed)) {
            EndPointUrl(streamEndpointEnum, (playbackSpeed?.let { buildPlaybackUrl(streamEndpointEnum, it) }), getPort(streamEndpointEnum))
        } else {
            EndPointUrl(streamEndpointEnum, "", getPort(streamEndpointEnum))
        }
    }

    /**
     * Returns the configured VPN or direct URL as is; the speed does not change it.
     */
    fun buildPlaybackUrl(streamEndpointEnum: StreamEndpointEnum, playbackSpeed: SupportedPlaybackSpeed): String {
        return getEndpointUrl(streamEndpointEnum)
    }
}
