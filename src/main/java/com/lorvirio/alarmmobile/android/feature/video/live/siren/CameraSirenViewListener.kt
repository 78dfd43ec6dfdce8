package com.lorvirio.alarmmobile.android.feature.video.live.siren

/** Hears the siren button: the state it showed when it was clicked decides whether the siren starts or stops. */
interface CameraSirenViewListener {
    fun onCameraSirenClicked(state: SirenUiState)
}
