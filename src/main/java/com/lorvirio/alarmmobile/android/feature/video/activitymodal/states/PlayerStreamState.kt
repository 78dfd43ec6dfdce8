package com.lorvirio.alarmmobile.android.feature.video.activitymodal.states

/**
 * Where the player's stream stands, as PlayerManagerFlowState records it and PlayerManager reads
 * it back to restore the controls. It drives no view itself, unlike the StreamState screens.
 */
sealed class PlayerStreamState {
    object NoStreamState : PlayerStreamState()
    object Initializing : PlayerStreamState()
    object Playing : PlayerStreamState()
    object Paused : PlayerStreamState()
    object Stopped : PlayerStreamState()
    object IsSeeking : PlayerStreamState()
    object InvalidDatePlaying : PlayerStreamState()
    object ReachEndOfLatestRecording : PlayerStreamState()
    object Troubleshoot : PlayerStreamState()
    object Error : PlayerStreamState()
}
