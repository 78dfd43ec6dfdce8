/*
 * A camera panel is either loading or showing its content.
 */
package app.ui.cameraoverlay

sealed class CameraPanelState {
  object Loading : CameraPanelState()
  object Content : CameraPanelState()
}
