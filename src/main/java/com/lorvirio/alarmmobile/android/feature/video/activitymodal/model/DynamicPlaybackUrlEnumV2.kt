/*
 * Maps integer codes to the kinds of dynamic playback URL value; fromValue returns UNKNOWN for any
 * unmatched code, for example 5.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.model

enum class DynamicPlaybackUrlEnumV2(private val value: Int) {

    UNKNOWN(-1),
    SPEED(0),
    START_TIME(1),
    END_TIME(2),
    ;

    companion object {
        fun fromValue(value: Int): DynamicPlaybackUrlEnumV2 {
            return values().firstOrNull { it.value == value } ?: UNKNOWN
        }
    }

}
