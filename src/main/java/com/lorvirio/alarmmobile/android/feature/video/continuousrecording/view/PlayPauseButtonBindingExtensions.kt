/*
 * Maps a continuous-recording state onto the play/pause icon. update chooses a
 * PlayPauseButtonState for the state, and setButtonState applies that state's drawable, content
 * description and button accessibility role to the icon view.
 */
package com.lorvirio.alarmmobile.android.feature.video.continuousrecording.view

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.databinding.PlayPauseButtonViewBinding
import com.lorvirio.alarmmobile.android.feature.video.continuousrecording.model.ContinuousRecordingStateEnum
import app.ui.setAccessibilityRole

/**
 * Both strings are looked up through the icon's own context on every call.
 */
fun PlayPauseButtonViewBinding.setButtonState(state: PlayPauseButtonState) {
    timelineScrubberPlayPauseButtonIcon.run {
        setImageResource(state.imageResourceId)
        setContentDescription(context.getString(state.contentDescriptionStringId))
        setAccessibilityRole(context.getString(R.string.accessibility_role_button))
    }
}

/**
 * Any state not listed in either branch falls to the empty else, so the icon keeps its current
 * look.
 */
fun PlayPauseButtonViewBinding.update(state: ContinuousRecordingStateEnum) {
    when (state) {
        ContinuousRecordingStateEnum.READY,
        ContinuousRecordingStateEnum.DISCONNECTING,
        ContinuousRecordingStateEnum.STOPPED,
        ContinuousRecordingStateEnum.PAUSED,
        ContinuousRecordingStateEnum.REACHED_END_OF_LATEST_RECORDING -> {
            // Show Play button to start playback.
            setButtonState(PlayPauseButtonState.Play)
        }
        // CONNECTING is grouped with PLAYING, so Pause appears before playback has begun.
        ContinuousRecordingStateEnum.CONNECTING,
        ContinuousRecordingStateEnum.PLAYING,
        -> {
            // Show Pause button to pause.
            setButtonState(PlayPauseButtonState.Pause)
        }
        else -> { }
    }
}
