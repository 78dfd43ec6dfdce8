/*
 * Names the four modes VideoProgressTimer's runnable branches on for each tick.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.player.progresstimer

enum class VideoProgressTimerState {
    INVALID_TIME_PROGRESS,
    VALID_TIME_PROGRESS,
    PAUSED,
    STOPPED
}
