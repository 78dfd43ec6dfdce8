/*
 * Pairs a playback option with a nullable format string, defaulting to UNKNOWN and an empty
 * string.
 */
package com.lorvirio.alarmmobile.android.webservice.response

import video.playback.PlaybackOption as DynamicPlaybackUrlEnum

data class DynamicPlaybackUrlFormatStringMap(
    val playbackUrlEnumKey: DynamicPlaybackUrlEnum = DynamicPlaybackUrlEnum.UNKNOWN,
    val playbackUrlEnumFormatString: String? = ""
)
