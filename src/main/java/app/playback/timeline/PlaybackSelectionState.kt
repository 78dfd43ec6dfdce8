/*
 * Four singleton states for playback selection, letting a `when` over them be checked for
 * completeness.
 */
package app.playback.timeline

sealed class PlaybackSelectionState {

    object IdleState : PlaybackSelectionState()
    object BufferingState : PlaybackSelectionState()
    object PlayingState : PlaybackSelectionState()
    object StoppedState : PlaybackSelectionState()
}
