package com.lorvirio.alarmmobile.android.feature.video.businessobject

/**
 * How a camera's two-way audio works: not at all, push to talk (talk while the button is held),
 * or full duplex (each press turns talking on or off).
 */
enum class TwoWayAudioType {
    NONE,
    PUSH_TO_TALK,
    FULL_DUPLEX
}
