/*
 * Converts locally stored RTSP playback settings into RtspStreamProperties with a VPN and a direct
 * endpoint. buildStreamProperties stores the start date, and buildRtspUrl then builds each
 * EndPointUrl. A URL is filled only when the inherited validity check passes and the format-string
 * list is non-empty with every entry valid. Otherwise the endpoint gets an empty URL and zero
 * latency. getConnectionString changes the scheme and replaces the start-time, end-time and speed
 * placeholders. selectedStartDate is shared state: START_TIME and END_TIME read it, so it has to
 * be set before any URL is built.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.model

import com.lorvirio.alarmmobile.android.videostreamer.EndPointUrl
import com.lorvirio.alarmmobile.android.videostreamer.Identifier
import com.lorvirio.alarmmobile.android.videostreamer.RtspStreamProperties
import com.lorvirio.alarmmobile.android.videostreamer.StreamEndpointEnum
import com.lorvirio.alarmmobile.android.videostreamer.StreamProperties
import com.lorvirio.alarmmobile.core.util.BaseLogger
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class LocalRtspStreamProperties(
    private val bufferVpnStreamingInMs: Int,
    private val bufferDirectStreamingInMs: Int,
    private val dynamicProxyUrl: String,
    private val dynamicDirectUrl: String,
    private val directConnectionMayWork: Boolean,
    private val dynamicPlaybackUrlFormatStrings: List<DynamicPlaybackUrlFormatStringMapV2>,
    private val login: String,
    private val password: String,
    private val playbackUrlDateTimeFormat: String,
    private val playbackUrlTimeZone: String,
    private val sessionTokenExpirationTimeUtc: String,
    private val supportsFullDuplex: Boolean,
    private val vpnForcedDelayMs: Int,
) : IStreamProperties {

    override val directUrl: String
        get() = dynamicDirectUrl

    override val vpnUrl: String
        get() = dynamicProxyUrl

    /**
     * TimeZone.getTimeZone falls back to GMT when the ID is not recognised, and the same applies
     * to the formatter below.
     */
    override val timeZone: TimeZone
        get() = TimeZone.getTimeZone(playbackUrlTimeZone)

    override val sessionTokenExpireTimeUtc: String
        get() = sessionTokenExpirationTimeUtc

    var selectedStartDate: Date = Date()

    /**
     * Built once at construction. Locale.US keeps digits and names unlocalised, and the playback
     * zone makes formatted times appear in that zone instead of the device zone.
     */
    private val dateTimeFormat: SimpleDateFormat =
        SimpleDateFormat(playbackUrlDateTimeFormat, Locale.US).apply {
            timeZone = TimeZone.getTimeZone(playbackUrlTimeZone)
        }

    override fun buildStreamProperties(
        selectedSpeed: SupportedPlaybackSpeedV2?,
        streamIdentifier: Identifier<String>,
        start: Date
    ): StreamProperties {
        // Must happen before the two buildRtspUrl calls, because getConnectionString and
        // generateEndDate read selectedStartDate.
        start?.let {
            selectedStartDate = it
        }

        return RtspStreamProperties(
            buildRtspUrl(StreamEndpointEnum.VPN, selectedSpeed),
            buildRtspUrl(StreamEndpointEnum.DIRECT, selectedSpeed),
            null,
            directConnectionMayWork,
            vpnForcedDelayMs,
            streamIdentifier,
            false
        )
    }

    /**
     * An empty list counts as invalid, just as a list with any invalid entry does; both cases log
     * the list and return false.
     */
    fun isValidDynamicPlaybackUrlList(dynamicPlaybackUrlFormatStrings: List<DynamicPlaybackUrlFormatStringMapV2>): Boolean {
        if (dynamicPlaybackUrlFormatStrings.isNotEmpty() &&
            dynamicPlaybackUrlFormatStrings.all { it.isValid() }
        ) {
            return true
        } else {
            BaseLogger.d("buildStreamProperties() - dynamicPlaybackUrlFormatStrings not valid = $dynamicPlaybackUrlFormatStrings")
            return false
        }
    }

    fun buildRtspUrl(
        streamEndpointEnum: StreamEndpointEnum,
        selectedSpeed: SupportedPlaybackSpeedV2?
    ): EndPointUrl {
        // Unlike the OESP variant, the fallback here also sets latency to 0 instead of the
        // endpoint's buffer.
        val buildRtspUrl: EndPointUrl =
            if (areValidStreamProperties(streamEndpointEnum, selectedSpeed)
                && isValidDynamicPlaybackUrlList(dynamicPlaybackUrlFormatStrings)
            ) {
                EndPointUrl(
                    streamEndpointEnum,
                    selectedSpeed?.let { getConnectionString(streamEndpointEnum, it) },
                    getLatency(streamEndpointEnum)
                )
            } else {
                EndPointUrl(streamEndpointEnum, "", 0)
            }
        return buildRtspUrl
    }

    /**
     * Any endpoint other than VPN uses the direct buffer, so latency is a buffer size in
     * milliseconds.
     */
    fun getLatency(streamEndpointEnum: StreamEndpointEnum): Int {
        return if (streamEndpointEnum == StreamEndpointEnum.VPN) {
            bufferVpnStreamingInMs
        } else {
            bufferDirectStreamingInMs
        }
    }

    fun getConnectionString(
        streamEndpointEnum: StreamEndpointEnum,
        selectedSpeed: SupportedPlaybackSpeedV2
    ): String {
        var connectionString = getEndpoint(streamEndpointEnum).replace("rtsp://", "rtspsh://")

        // Entries are applied in list order, and String.replace changes every occurrence of the
        // placeholder. If the same key appears twice, the second entry finds nothing left to
        // replace, and keys not handled below are ignored.
        dynamicPlaybackUrlFormatStrings.forEach { formatString: DynamicPlaybackUrlFormatStringMapV2 ->
            when (formatString.playbackUrlEnumKey) {
                DynamicPlaybackUrlEnumV2.START_TIME -> {
                    connectionString = connectionString.replace(
                        formatString.playbackUrlEnumFormatString,
                        dateTimeFormat.format(selectedStartDate)
                    )
                }

                // The end time depends on the speed: see generateEndDate.
                DynamicPlaybackUrlEnumV2.END_TIME -> {
                    connectionString = connectionString.replace(
                        formatString.playbackUrlEnumFormatString,
                        dateTimeFormat.format(generateEndDate(selectedSpeed.speed))
                    )
                }

                DynamicPlaybackUrlEnumV2.SPEED -> {
                    connectionString = connectionString.replace(
                        formatString.playbackUrlEnumFormatString,
                        selectedSpeed.speedRepresentation
                    )
                }

                else -> {}
            }
        }

        return connectionString
    }

    /**
     * Adds 10 × speed minutes to selectedStartDate. For example, speed 4 with a 12:00 start gives
     * 12:40, speed 0 gives the start itself, and a negative speed gives a time before the start.
     */
    fun generateEndDate(durationInMinutesPerSecond: Int): Date {
        val calendar = Calendar.getInstance()
        calendar.time = selectedStartDate
        calendar.add(Calendar.MINUTE, 10 * durationInMinutesPerSecond)
        return calendar.time
    }

}
