package com.lorvirio.alarmmobile.android.webservice.response

import com.lorvirio.alarmmobile.android.businessobject.DynamicPlaybackUrlEnum

/**
 * The enum key falls back to UNKNOWN, and the format string may still be null.
 */
data class DynamicPlaybackUrlFormatStringMap(
    val playbackUrlEnumKey: DynamicPlaybackUrlEnum = DynamicPlaybackUrlEnum.UNKNOWN,
    val playbackUrlEnumFormatString: String? = ""
)
