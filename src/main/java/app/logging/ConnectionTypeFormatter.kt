package app.logging

import com.lorvirio.alarmmobile.android.videostreamer.StreamEndpointEnum

/**
 * The connection type that the stream logs record: the stream endpoint's name as analytics and
 * logs show it (e.g. "VPN").
 */
object ConnectionTypeFormatter {
    fun format(streamType: StreamEndpointEnum): String = streamType.str
}
