/*
 * Connection phases; AuthenticatingDevice is entered only for cameras supporting authentication.
 */
package app.camera.wifi

sealed class ElvoRixState {
  data object NotConnected : ElvoRixState()

  data object ConnectingToCamera : ElvoRixState()

  data object AuthenticatingDevice : ElvoRixState()

  data object Connected : ElvoRixState()
}
