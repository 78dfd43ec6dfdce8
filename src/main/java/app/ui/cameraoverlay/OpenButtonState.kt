/*
 * The open button is either hidden, or visible with an enabled flag.
 */
package app.ui.cameraoverlay

sealed class OpenButtonState {
  object Hidden : OpenButtonState()
  data class Visible(val isOpenButtonEnabled: Boolean) : OpenButtonState()
}
