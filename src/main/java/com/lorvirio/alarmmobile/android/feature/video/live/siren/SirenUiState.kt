package com.lorvirio.alarmmobile.android.feature.video.live.siren

/**
 * Sealed class that represent the current state of the CameraSiren.
 */
sealed class SirenUiState {
    class PendingStart(val isCompact: Boolean = false) : SirenUiState()
    class PendingStop(val isCompact: Boolean = false) : SirenUiState()
    object Inactive : SirenUiState()
    class Active(val isCompact: Boolean = false, val showIcon: Boolean = false) : SirenUiState()
    /**
     * Disabled and Enabled only hide or show the siren container and are never stored as its tag.
     */
    object Disabled : SirenUiState()
    object Enabled : SirenUiState()
}
