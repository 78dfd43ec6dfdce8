/*
 * Drives the enhance control on a live video card: a wrapper layout holding an icon button, a
 * progress spinner that swaps places with it, and a text label. updateLoading swaps the button and
 * spinner and can block taps on the wrapper. updateState sets visibility, tint, label and the
 * enhanced background. bindClickListener wires taps to the presenter, and enable re-enables the
 * wrapper after updateLoading has blocked it.
 */
package video.controls2

import android.view.View
import android.widget.LinearLayout
import app.camera.view.VideoPageViewHolder2
import compat.ContextColors
import app.livevideo.presenter.LiveVideoCallbacks
import app.resources2.ColorResources
import app.resources2.DrawableResources
import app.resources2.StringResources
import app.ui.addAccessibilityAction
import app.util4.ColorUtils
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar
import com.lorvirio.alarmmobile.commonui.view.TintableImageView

class EnhanceButtonControls(
  private val enhanceWrapperLayout: LinearLayout,
  private val enhanceButton: TintableImageView,
  private val enhanceProgress: BrandedProgressBar,
  private val enhanceText: AlarmTextView,
) {
  fun enable() {
    enhanceWrapperLayout.isEnabled = true
  }

  fun bindClickListener(presenter: LiveVideoCallbacks, viewContext: VideoPageViewHolder2) {
    val context = enhanceWrapperLayout.resources
    enhanceWrapperLayout.contentDescription =
      context.getString(StringResources.accessibility_card_turn_on_hd)
    enhanceWrapperLayout.setOnClickListener {
      // Taps are ignored while the wrapper is disabled, which is the state updateLoading leaves it
      // in when blockUi is true.
      if (it.isEnabled) {
        presenter.unbindView(viewContext)
      }
    }
  }

  fun updateLoading(showProgress: Boolean, blockUi: Boolean) {
    // Set target buttons visibility
    enhanceButton.visibility = if (!showProgress) View.VISIBLE else View.GONE
    enhanceProgress.visibility = if (showProgress) View.VISIBLE else View.GONE
    enhanceWrapperLayout.isEnabled = !blockUi
  }

  fun updateState(isEnhanced: Boolean, iconColor: Int, show: Boolean?) {
    // A null show leaves the wrapper's visibility unchanged; true or false sets it to VISIBLE or
    // GONE.
    show?.let { enhanceWrapperLayout.visibility = if (it) View.VISIBLE else View.GONE }

    // Update hd text visibility
    enhanceText.visibility = if (!isEnhanced) View.VISIBLE else View.GONE

    // Update buttons icon and accessibility text
    enhanceButton.apply {
      ColorUtils.setDrawableTint(this, iconColor)
      addAccessibilityAction(context.getString(StringResources.accessibility_card_turn_on_hd))
      updateStreamingIndicator(isEnhanced, this)
    }
    // The button and the spinner get the same background, so it stays in place when updateLoading
    // swaps one for the other.
    updateStreamingIndicator(isEnhanced, enhanceProgress)
  }

  private fun updateStreamingIndicator(isEnhanced: Boolean, enhanceView: View) {
    if (isEnhanced) {
      // Enhanced views get the drawable background; otherwise a transparent color clears it.
      enhanceView.setBackgroundResource(DrawableResources.background_camera_hd_enhanced_button_mvtu)
    } else {
      enhanceView.setBackgroundColor(ContextColors.getColor(enhanceView.context, ColorResources.transparent))
    }
  }
}
