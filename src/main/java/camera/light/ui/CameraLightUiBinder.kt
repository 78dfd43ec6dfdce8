/*
 * Drives the camera light button views from a CameraLightUiState and stores the last applied state
 * in the container's view tag. updateLightState writes that tag and bindOnClick reads it, so a
 * click reports the state most recently shown. Visible states show the container with either the
 * light icon on an on or off background or a progress bar. Hidden hides the container.
 */
package camera.light.ui

import android.graphics.drawable.Drawable
import androidx.core.view.isVisible
import app.resources2.DrawableResources
import app.ui.binding2.CameraLightButtonBinding
import app.util4.Logger2
import androidx.core.content.ContextCompat

fun CameraLightButtonBinding.bindOnClick(onClick: (CameraLightUiState) -> Unit) {
    container.setOnClickListener { view ->
        val currentState = view.tag as CameraLightUiState? ?: CameraLightUiState.Hidden
        // Clicks are ignored while the light state is loading
        if (currentState != CameraLightUiState.Visible.Loading) {
            onClick(currentState)
        }
    }
}

private fun CameraLightButtonBinding.setLightContainerVisible(isVisible: Boolean) {
    container.isVisible = isVisible
}

private fun CameraLightButtonBinding.showLightButton() {
    cameraLightButton.isVisible = true
    cameraLightProgressBar.isVisible = false
}

private fun CameraLightButtonBinding.showLightOn() {
    updateCameraLightUiComponents(
        background = ContextCompat.getDrawable(root.context, DrawableResources.background_camera_light_button_pressed),
        image = ContextCompat.getDrawable(root.context, DrawableResources.icn_light_on)
    )
    showLightButton()
}

private fun CameraLightButtonBinding.showLightOff() {
    updateCameraLightUiComponents(
        background = ContextCompat.getDrawable(root.context, DrawableResources.background_camera_button),
        image = ContextCompat.getDrawable(root.context, DrawableResources.icn_light_off)
    )
    showLightButton()
}

private fun CameraLightButtonBinding.showLoading() {
    cameraLightButton.isVisible = false
    cameraLightProgressBar.isVisible = true
}

private fun CameraLightButtonBinding.updateCameraLightUiComponents(
    background: Drawable?,
    image: Drawable?
) {
    // The background is set on the container, while only the icon belongs to the button itself.
    container.background = background
    cameraLightButton.setImageDrawable(image)
}

fun CameraLightButtonBinding.updateLightState(state: CameraLightUiState) {
    val currentState = container.tag as CameraLightUiState? ?: CameraLightUiState.Hidden
    // Only a repeated Hidden is skipped, and any Visible state is re-rendered even when it
    // repeats. For example, Hidden then Hidden returns early, but LightOn then LightOn redraws.
    if (currentState == state && state !is CameraLightUiState.Visible) {
        Logger2.logVerbose(
            "LightUiState is already $state or state is not CameraLightUiState.Visible, not updating UI"
        )
        return
    }

    Logger2.logVerbose("Setting Camera Light State to $state")
    // The container is shown before the branch so that Loading, LightOn and LightOff all appear
    // inside a visible container.
    if (state is CameraLightUiState.Visible) setLightContainerVisible(true)

    when (state) {
        is CameraLightUiState.Visible.LightOn -> showLightOn()
        is CameraLightUiState.Visible.LightOff -> showLightOff()
        is CameraLightUiState.Visible.Loading -> showLoading()
        else -> setLightContainerVisible(false)
    }

    // The tag is written last so that both this function and the click listener see the newly
    // applied state.
    container.tag = state
}
