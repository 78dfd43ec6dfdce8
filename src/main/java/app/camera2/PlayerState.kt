/*
 * Sealed hierarchy of four singleton player states: idle, loading, playing, stopped.
 */
package app.camera2

sealed class PlayerState {
    object IdleState : PlayerState()
    object LoadingState : PlayerState()
    object PlayingState : PlayerState()
    object StoppedState : PlayerState()
}
