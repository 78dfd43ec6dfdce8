/*
 * Singleton states for the play/pause button: play, pause or resume.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.states

sealed class PlayPauseButtonState {
    object Play : PlayPauseButtonState()
    object Pause : PlayPauseButtonState()
    object Resume: PlayPauseButtonState()
}
