/*
 * Shared contract for stream sources that hold a VPN URL, a direct URL and a session-token expiry.
 * The default methods check the token against the current UTC time, the endpoint kind and the
 * playback speed, logging each failed check. areValidStreamProperties chains these checks,
 * getEndpoint picks the URL, and implementers supply buildStreamProperties, which may return null.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.model

import com.lorvirio.alarmmobile.android.util.AlarmDateUtils
import com.lorvirio.alarmmobile.android.videostreamer.Identifier
import com.lorvirio.alarmmobile.android.videostreamer.StreamEndpointEnum
import com.lorvirio.alarmmobile.android.videostreamer.StreamProperties
import com.lorvirio.alarmmobile.core.util.BaseDateUtils
import com.lorvirio.alarmmobile.core.util.BaseLogger
import com.lorvirio.alarmmobile.core.util.BaseStringUtils
import java.util.Date
import java.util.TimeZone

interface IStreamProperties {
    val vpnUrl: String
    val directUrl: String
    /**
     * The default comes from AlarmDateUtils.getTimeZone() on each read unless an implementer
     * overrides it.
     */
    val timeZone: TimeZone get() = AlarmDateUtils.getTimeZone()
    val sessionTokenExpireTimeUtc : String

    /**
     * The time parameter defaults to now, so tests can pass a fixed Date; the token counts as
     * valid only when BaseDateUtils.isDateABeforeDateB reports that time before the expiry.
     */
    fun isTokenValid(currentTimeUtc: Date = BaseDateUtils.getCurrentTimeUtc()) : Boolean {
        val sessionTokenExipration: Date = BaseStringUtils.parseGmtXmlDate(sessionTokenExpireTimeUtc)
        val validToken = BaseDateUtils.isDateABeforeDateB(currentTimeUtc, sessionTokenExipration)
        if(!validToken) {
            BaseLogger.d("buildStreamProperties() - session token invalid; sessionTokenExipration in millis: " + sessionTokenExipration.time + ", currentTime in millis: " + currentTimeUtc.time)
        }
        return validToken
    }

    /**
     * A null speed, or one whose speedRepresentation is null or empty, fails.
     */
    fun isValidPlaybackProperty(playbackSpeed: SupportedPlaybackSpeedV2?) : Boolean {
        if ( playbackSpeed == null || playbackSpeed.speedRepresentation.isNullOrEmpty()) {
            BaseLogger.d("buildStreamProperties() - playbackSpeed not valid = $playbackSpeed")
            return false
        }
        return true
    }

    fun isValidStreamPointEnum(streamEndpointEnum: StreamEndpointEnum) : Boolean {
        if(streamEndpointEnum != StreamEndpointEnum.VPN && streamEndpointEnum != StreamEndpointEnum.DIRECT) {
            BaseLogger.d("buildStreamProperties() - streamEndpoint not valid = $streamEndpointEnum")
            return false
        }
        return true
    }

    /**
     * && stops at the first failing check, so only that check logs; the token is always checked
     * against the current time.
     */
    fun areValidStreamProperties(streamEndpointEnum: StreamEndpointEnum, playbackSpeed: SupportedPlaybackSpeedV2?) : Boolean {
        return (isTokenValid() && isValidStreamPointEnum(streamEndpointEnum) && isValidPlaybackProperty(playbackSpeed))
    }

    /**
     * Any value other than VPN, including ones isValidStreamPointEnum rejects, gets directUrl, so
     * callers should validate first.
     */
    fun getEndpoint(streamEndpointEnum: StreamEndpointEnum): String =
            if(streamEndpointEnum == StreamEndpointEnum.VPN) {
                vpnUrl
            }
            else {
                directUrl
            }

    fun buildStreamProperties(playbackSpeed: SupportedPlaybackSpeedV2?, cameraMacAddress: Identifier<String>, date: Date) : StreamProperties?
}
