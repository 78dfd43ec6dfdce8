package com.lorvirio.alarmmobile.android.feature.video.live.model

/**
 * This class acts to take various imperative checks and turn them into a declarative model, we use this to hide/show
 * items at the top of the screen. Immutablity and null safety is inheirited from
 * [data class]
 */
data class TopCameraControlsConfig(
    val showOverlay: Boolean = false,
    val isRecordNowSupported: Boolean = false,
    val isPanTiltSupported: Boolean = false,
    val hasRecordingDevice: Boolean = false
)
