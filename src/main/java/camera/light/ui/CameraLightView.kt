/*
 * Receives a camera's new light UI state; the camera may be null.
 */
package camera.light.ui

import app.camera2.CameraMember

interface CameraLightView {
    fun onCameraLightStateChanged(camera: CameraMember?, state: CameraLightUiState)
}
