/*
 * Builds RtspStreamProperties whose VPN and direct URLs are switched to the rtspsh scheme, with
 * speed, start and end times substituted into placeholders. Building an endpoint needs both the
 * shared readiness checks and a non-empty, fully valid list of format-string maps; otherwise the
 * endpoint gets an empty URL and 0. selectedDate is shared state: createStreamProperties updates
 * it before building, and both time placeholders derive from it. One retry is allowed: canRetry
 * holds while a direct connection may work, until reset marks the retry used.
 */
package video.playback

import app.util4.Logger2
import app.video.clips.ClipStorageDirectory
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.model.SupportedPlaybackSpeed
import com.lorvirio.alarmmobile.android.videostreamer.EndPointUrl
import com.lorvirio.alarmmobile.android.videostreamer.Identifier
import com.lorvirio.alarmmobile.android.videostreamer.RtspStreamProperties
import com.lorvirio.alarmmobile.android.videostreamer.StreamEndpointEnum
import com.lorvirio.alarmmobile.android.videostreamer.StreamProperties
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class RtspStreamSource(private val bufferVpnStreamingInMs: Int,
                       private val bufferDirectStreamingInMs: Int,
                       private val dynamicProxyUrl: String,
                       private val dynamicDirectUrl: String,
                       private val directConnectionMayWork: Boolean,
                       private val dynamicPlaybackUrlFormatStrings: List<DynamicPlaybackUrlFormatStringMap>,
                       private val login: String,
                       private val password: String,
                       private val playbackUrlDateTimeFormat: String,
                       private val playbackUrlTimeZone: String,
                       private val sessionTokenExpirationTimeUtc: String,
                       private val supportsFullDuplex: Boolean,
                       private val vpnForcedDelayMs: Int) : StreamSource2 {

    /**
     * Set by reset and never cleared, so at most one retry is offered per instance.
     */
    private var vpnRetryUsed = false
    var selectedDate = Date()
    /**
     * Formats times in the given zone with US locale; an unrecognised zone ID makes TimeZone fall
     * back to GMT.
     */
    private val dateFormat = SimpleDateFormat(playbackUrlDateTimeFormat, Locale.US).apply {
        timeZone = TimeZone.getTimeZone(playbackUrlTimeZone)
    }

    override val vpnEndpoint: String
        get() = dynamicProxyUrl
    override val directEndpoint: String
        get() = dynamicDirectUrl
    override val tokenExpirationUtc: String
        get() = sessionTokenExpirationTimeUtc

    override fun canRetry(): Boolean {
        return directConnectionMayWork && !vpnRetryUsed
    }

    /**
     * Consumes the single retry rather than restoring initial state.
     */
    override fun reset() {
        vpnRetryUsed = true
    }

    override fun createStreamProperties(playbackSpeed: SupportedPlaybackSpeed?, streamIdentifier: Identifier<String>, selectedDate: Date?, supportsAudio: Boolean, isAudioMutedOnStart: Boolean): StreamProperties {
        selectedDate?.let { this.selectedDate = it }
        // canRetry() is read at build time, so properties built after reset report no retry.
        return RtspStreamProperties(supportsAudio,
                false,
                0f,
                ClipStorageDirectory().getDirectoryPath(),
                login,
                password,
                buildEndPoint(StreamEndpointEnum.VPN, playbackSpeed),
                isAudioMutedOnStart,
                buildEndPoint(StreamEndpointEnum.DIRECT, playbackSpeed),
                canRetry(),
                vpnForcedDelayMs,
                streamIdentifier,
                false,
                false,
                false)
    }

    fun buildEndPoint(streamEndpointEnum: StreamEndpointEnum, playbackSpeed: SupportedPlaybackSpeed?): EndPointUrl {
        // Format-string validity is checked after readiness, so its log line appears only when the
        // token, endpoint and speed all pass.
        return if (isStreamReady(streamEndpointEnum, playbackSpeed) && hasValidFormatStrings(dynamicPlaybackUrlFormatStrings)) {
            EndPointUrl(streamEndpointEnum, (playbackSpeed?.let { buildPlaybackUrl(streamEndpointEnum, it) }), getPort(streamEndpointEnum))
        } else {
            // Uses 0 here instead of the buffer value that getPort would give.
            EndPointUrl(streamEndpointEnum, "", 0)
        }
    }

    /**
     * Supplies the buffer length in milliseconds as the EndPointUrl's third argument.
     */
    fun getPort(streamEndpointEnum: StreamEndpointEnum): Int {
        return if (streamEndpointEnum == StreamEndpointEnum.VPN) {
            bufferVpnStreamingInMs
        } else {
            bufferDirectStreamingInMs
        }
    }

    // Switches the endpoint to the rtspsh scheme and fills in each known placeholder
    fun buildPlaybackUrl(streamEndpointEnum: StreamEndpointEnum, playbackSpeed: SupportedPlaybackSpeed): String {
        var playbackUrl = getEndpointUrl(streamEndpointEnum).replace("rtsp://", "rtspsh://")
        // Each replace swaps every occurrence of the placeholder, applied in list order; a later
        // placeholder that appears inside an earlier substitution would also be replaced.
        for (dynamicPlaybackUrlFormatStringMap in dynamicPlaybackUrlFormatStrings) {
            playbackUrl = when (dynamicPlaybackUrlFormatStringMap.playbackUrlEnumKey) {
                PlaybackOption.SPEED -> playbackUrl.replace(dynamicPlaybackUrlFormatStringMap.playbackUrlEnumFormatString, playbackSpeed.speedRepresentation)
                PlaybackOption.START_TIME -> playbackUrl.replace(dynamicPlaybackUrlFormatStringMap.playbackUrlEnumFormatString, dateFormat.format(selectedDate))
                PlaybackOption.END_TIME -> playbackUrl.replace(dynamicPlaybackUrlFormatStringMap.playbackUrlEnumFormatString, dateFormat.format(getShiftedTime(playbackSpeed.speed.toInt())))
                // Never reached from buildEndPoint, because hasValidFormatStrings rejects any list
                // containing an UNKNOWN key.
                PlaybackOption.UNKNOWN -> continue
            }
        }
        return playbackUrl
    }

    // Ten minutes after the selected date for each unit of playback speed
    fun getShiftedTime(playbackSpeed: Int): Date {
        // With a selected time of 12:00 and speed 4, the end time is 12:40.
        return Calendar.getInstance().apply {
            time = selectedDate
            add(Calendar.MINUTE, playbackSpeed * 10)
        }.time
    }

    // An empty list counts as invalid
    fun hasValidFormatStrings(dynamicPlaybackUrlFormatStrings: List<DynamicPlaybackUrlFormatStringMap>): Boolean {
        // Every entry must also be valid; a single bad entry rejects the whole list and is logged
        // with the full list.
        return (dynamicPlaybackUrlFormatStrings.isNotEmpty() && dynamicPlaybackUrlFormatStrings.all { it.isValid }).also { isValid ->
            if (!isValid) {
                Logger2.logVerbose("buildStreamProperties() - dynamicPlaybackUrlFormatStrings not valid = $dynamicPlaybackUrlFormatStrings")
            }
        }
    }
}
