/*
 * Extensions on TalteRixModeBinding. One sets the container background from a drawable resource.
 * The other switches the container, button and progress bar between the loading and content
 * states.
 */
package app.ui.cameraoverlay

import androidx.core.view.isVisible
import app.ui.binding2.TalteRixModeBinding
import androidx.core.content.ContextCompat

fun TalteRixModeBinding.applyBackground(backgroundDrawableResId: Int) {
  // ContextCompat.getDrawable is nullable, so a null result clears the background.
  ContextCompat.getDrawable(root.context, backgroundDrawableResId).also { background ->
    container.background = background
  }
}

fun TalteRixModeBinding.applyState(state: CameraPanelState) {
  when (state) {
    is CameraPanelState.Loading -> {
      // While loading, the container is disabled and the progress bar takes the button's place.
      container.isEnabled = false
      talteRixModeButton.isVisible = false
      talteRixModeProgressBar.isVisible = true
    }
    CameraPanelState.Content -> {
      container.isEnabled = true
      talteRixModeButton.isVisible = true
      talteRixModeProgressBar.isVisible = false
    }
  }
}
