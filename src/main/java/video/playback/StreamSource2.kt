/*
 * Shared contract and readiness checks for stream sources that build StreamProperties.
 * isStreamReady combines the token, endpoint and speed checks, each logging its own failure.
 * Implementers supply the two endpoint URLs and the token expiry string; getEndpointUrl and the
 * token checks read these.
 */
package video.playback

import app.util4.DateUtils2
import com.lorvirio.alarmmobile.core.util.BaseDateUtils
import app.util4.Logger2
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.model.SupportedPlaybackSpeed
import com.lorvirio.alarmmobile.android.videostreamer.Identifier
import com.lorvirio.alarmmobile.android.videostreamer.StreamEndpointEnum
import com.lorvirio.alarmmobile.android.videostreamer.StreamProperties
import java.util.Calendar
import java.util.Date

interface StreamSource2 {
    /**
     * By default a source offers no retry.
     */
    fun canRetry(): Boolean {
        return false
    }

    fun isStreamReady(streamEndpointEnum: StreamEndpointEnum, playbackSpeed: SupportedPlaybackSpeed?): Boolean {
        // Checks run in order and stop at the first failure, so an expired token hides any
        // endpoint or speed problem in the logs.
        return isTokenValid() && isEndpointValid(streamEndpointEnum) && isPlaybackSpeedValid(playbackSpeed)
    }

    /**
     * No-op by default; sources with retry state override it.
     */
    fun reset() {
    }

    /**
     * Whether these properties are marked unavailable (playback is then not attempted). No source
     * in the tree marks itself so.
     */
    fun isUnavailable(): Boolean = false

    fun isEndpointValid(streamEndpointEnum: StreamEndpointEnum): Boolean {
        // Only VPN and DIRECT pass.
        if (streamEndpointEnum != StreamEndpointEnum.VPN && streamEndpointEnum != StreamEndpointEnum.DIRECT) {
            Logger2.logVerbose("buildStreamProperties() - streamEndpoint not valid = $streamEndpointEnum")
            return false
        }
        return true
    }

    fun getEndpointUrl(streamEndpointEnum: StreamEndpointEnum): String {
        // Any endpoint other than VPN maps to the direct URL.
        return if (streamEndpointEnum == StreamEndpointEnum.VPN) vpnEndpoint else directEndpoint
    }

    /**
     * The current time defaults to the UTC clock but can be passed in; the token is valid while
     * that time is before the parsed expiry.
     */
    fun isTokenValid(currentTimeUtc: Date = BaseDateUtils.getCurrentTimeUtc()): Boolean {
        val sessionTokenExpiration = DateUtils2.parseGmtXmlDate(tokenExpirationUtc)
        val isTokenValid = DateUtils2.isBeforeDate(currentTimeUtc, sessionTokenExpiration)
        if (!isTokenValid) {
            Logger2.logVerbose("buildStreamProperties() - session token invalid; sessionTokenExipration in millis: ${sessionTokenExpiration.time}, currentTime in millis: ${currentTimeUtc.time}")
        }
        return isTokenValid
    }

    // True once the token is within 15 seconds of its expiration or past it
    fun isSessionTokenExpired(): Boolean {
        // An expiry at 12:00:00 moves the threshold to 11:59:45; this compares against Date()
        // rather than the UTC clock used by isTokenValid.
        val expiration = DateUtils2.addToDate(DateUtils2.parseGmtXmlDate(tokenExpirationUtc), Calendar.SECOND, -15)
        return DateUtils2.isBeforeDate(expiration, Date())
    }

    fun isPlaybackSpeedValid(playbackSpeed: SupportedPlaybackSpeed?): Boolean {
        // Fails for a null speed, a null representation or an empty representation.
        if (playbackSpeed?.speedRepresentation == null || playbackSpeed.speedRepresentation.isEmpty()) {
            Logger2.logVerbose("buildStreamProperties() - playbackSpeed not valid = $playbackSpeed")
            return false
        }
        return true
    }

    fun createStreamProperties(playbackSpeed: SupportedPlaybackSpeed?, streamIdentifier: Identifier<String>, selectedDate: Date?, supportsAudio: Boolean, isAudioMutedOnStart: Boolean): StreamProperties

    val vpnEndpoint: String
    val directEndpoint: String
    val tokenExpirationUtc: String
}
