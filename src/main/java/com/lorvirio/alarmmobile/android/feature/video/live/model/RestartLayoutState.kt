package com.lorvirio.alarmmobile.android.feature.video.live.model

/** Which restart overlay a live video tile shows over its stream. */
sealed class RestartLayoutState {
    object NotStarted : RestartLayoutState()

    object Hidden : RestartLayoutState()

    object Loading : RestartLayoutState()

    object Stopped : RestartLayoutState()
}
