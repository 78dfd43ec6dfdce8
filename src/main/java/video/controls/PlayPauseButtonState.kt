/*
 * Cycles the play/pause button through singleton states, each holding an icon and an accessibility
 * string; from PlayState nextState runs Play, Pause, Resume, Pause, Resume, so PlayState is never
 * reached again through nextState.
 */
package video.controls

import app.resources2.DrawableResources
import app.resources2.StringResources

/**
 * Represents the state of the Play Pause Button.
 */
sealed class PlayPauseButtonState(
    val buttonIcon: Int,
    val contentDescription: Int
) {
    abstract fun nextState(): PlayPauseButtonState

    object PauseState : PlayPauseButtonState(
        DrawableResources.icn_player_pause,
        StringResources.accessibility_pause
    ) {
        override fun nextState(): ResumeState = ResumeState
    }

    object PlayState : PlayPauseButtonState(
        DrawableResources.icn_player_play,
        StringResources.accessibility_play
    ) {

        override fun nextState(): PauseState = PauseState
    }

    /**
     * Shares the play icon with PlayState and differs from it only in its description.
     */
    object ResumeState : PlayPauseButtonState(
        DrawableResources.icn_player_play,
        StringResources.accessibility_resume
    ) {

        override fun nextState(): PauseState = PauseState
    }
}
