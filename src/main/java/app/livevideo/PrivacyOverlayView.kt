/*
 * Controls the player's privacy overlay. It shows or hides the overlay's container from an
 * OpenButtonState, enables its open button, and forwards clicks to the overlay listener.
 */
package app.livevideo

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible
import app.ui.binding2.PrivacyOverlayBinding
import app.ui.cameraoverlay.OpenButtonState

// region PrivacyOverlayView

@StabilityInferred(parameters = 0)
class PrivacyOverlayView(rootView: View, isCompact: Boolean) {
    private val binding = PrivacyOverlayBinding.bind(rootView)

    init {
        // Hide the components that won't fit for compact player
        binding.overlayText.visibility = if (isCompact) View.GONE else View.VISIBLE
        binding.overlayButton.visibility = if (isCompact) View.GONE else View.VISIBLE
    }

    /**
     * The button and the container report different callbacks.
     */
    fun setListener(listener: LiveVideoOverlayController.OverlayListener) {
        binding.overlayButton.setOnClickListener { listener.onMainButtonClicked() }
        binding.overlayContainer.setOnClickListener { listener.onPrivacyOverlayClicked() }
    }

    /**
     * Reports the container's visibility, not the button's.
     */
    fun isPrivacyOverlayVisible(): Boolean {
        return binding.overlayContainer.isVisible
    }

    /**
     * Visible also sets the button's enabled state; in compact mode the button stays GONE from
     * init, so only its enabled flag changes.
     */
    fun setPrivacyOverlayState(state: OpenButtonState) {
        when (state) {
            is OpenButtonState.Hidden -> {
                binding.overlayContainer.visibility = View.GONE
            }

            is OpenButtonState.Visible -> {
                binding.overlayContainer.visibility = View.VISIBLE
                binding.overlayButton.isEnabled = state.isOpenButtonEnabled
            }
        }
    }
}
// endregion PrivacyOverlayView
