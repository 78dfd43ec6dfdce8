package com.lorvirio.alarmmobile.android.feature.video.live.model

/**
 * This class acts to take various imperative checks and turn them into a declarative model, we use this to hide/show
 * items at the bottom of the screen. Immutablity and null safety is inheirited from
 * [data class]
 */
data class BottomCameraControlsConfig(
    val showOverlay: Boolean = false,
    val showSpeakerButton: Boolean = false
)
