/*
 * Receives per-camera updates to the panel state and to the open-button state.
 */
package app.ui.cameraoverlay

import app.camera2.CameraMember

interface CameraStateListener {
  fun onStateChanged(camera: CameraMember, state: CameraPanelState)
  fun onOpenButtonChanged(camera: CameraMember, state: OpenButtonState)
}
