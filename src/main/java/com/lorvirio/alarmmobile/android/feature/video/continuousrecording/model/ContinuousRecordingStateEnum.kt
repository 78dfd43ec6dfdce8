package com.lorvirio.alarmmobile.android.feature.video.continuousrecording.model

/**
 * Where continuous-recording playback stands; the play/pause button shows play in the resting
 * states and pause while a stream connects or plays.
 */
enum class ContinuousRecordingStateEnum {
    READY,
    CONNECTING,
    PLAYING,
    PAUSED,
    STOPPED,
    DISCONNECTING,

    /** Playback caught up with the end of the latest recording. */
    REACHED_END_OF_LATEST_RECORDING,
}
