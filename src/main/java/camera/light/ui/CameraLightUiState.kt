/*
 * Defines the camera light button's states: Hidden, or Visible as loading, on or off.
 */
package camera.light.ui

sealed class CameraLightUiState {
    object Hidden : CameraLightUiState()

    sealed class Visible : CameraLightUiState() {

        object Loading : Visible()

        object LightOn : Visible()

        object LightOff : Visible()
    }
}
