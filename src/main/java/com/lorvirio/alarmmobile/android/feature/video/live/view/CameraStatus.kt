/*
 * Lists five camera states, from PLAYING through NOT_DEFINED.
 */
package com.lorvirio.alarmmobile.android.feature.video.live.view

internal enum class CameraStatus {
    PLAYING, OFFLINE, LOADING, TIMED_OUT, NOT_DEFINED
}
