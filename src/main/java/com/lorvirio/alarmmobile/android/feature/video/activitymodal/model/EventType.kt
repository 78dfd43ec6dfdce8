/*
 * Event kinds by integer code; fromInt returns VIDEO_UNAVAILABLE for any unmatched code, such as
 * 7.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.model

enum class EventType(val value: Int) {

    VIDEO_UNAVAILABLE(0),
    RECORDING_SCHEDULE_PAUSED(1);

    companion object {
        fun fromInt(value: Int) = values().firstOrNull{ it.value == value} ?: VIDEO_UNAVAILABLE
    }

}
