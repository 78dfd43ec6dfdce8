package video.controls2

import android.view.View
import app.events.model.IconIds
import app.resources2.StringResources
import app.util2.ViewAnimator2
import com.lorvirio.alarmmobile.android.view.DeviceCardCallbacks.DeviceCardCallbacksListener
import com.lorvirio.alarmmobile.commonui.view.TintableImageView

class MuteButtonBinder(private val muteButton: TintableImageView) {

  fun setListener(listener: DeviceCardCallbacksListener) {
    muteButton.setOnClickListener { onMuteClick(listener, it) }
  }

  /**
   * The clicked view is unused. Every click calls onReset.
   */
  private fun onMuteClick(listener: DeviceCardCallbacksListener, view: View) {
    listener.onReset()
  }

  /**
   * Sets the button's icon and content description.
   *
   * @param isEnabled - True to show the mute icon and description, false to show the unmute ones.
   */
  fun setMuted(isEnabled: Boolean) {
    val context = muteButton.context
    muteButton.apply {
      // true shows the soundAlias icon with the mute description. false shows the soundMute icon
      // with the unmute description.
      if (isEnabled) {
        setImageResource(IconIds.soundAlias)
        contentDescription =
          context.getString(StringResources.accessibility_mute_live_video_button)
      } else {
        setImageResource(IconIds.soundMute)
        contentDescription =
          context.getString(StringResources.accessibility_unmute_live_video_button)
      }
    }
  }

  /**
   * Sets visibility of the mute button with optional animation.
   *
   * @param show - True to show the button, false otherwise.
   * @param animate - Whether hiding the button should animate.
   */
  fun setVisibilityAnimated(show: Boolean, animate: Boolean) {
    muteButton.apply {
      // show always runs the in-animation. When hiding with animate false, the button goes GONE
      // at once, as a fade-out ends; an animated hide runs only when the button is VISIBLE.
      if (show) ViewAnimator2.animateIn(this)
      else if (!animate) visibility = View.GONE
      else if (visibility == View.VISIBLE) ViewAnimator2.animateOut(this)
    }
  }

  /**
   * Sets visibility of the mute button.
   *
   * @param show - True if button is visible, false otherwise.
   */
  fun setVisible(show: Boolean) {
    // GONE, unlike the animated path, also removes the button's layout space.
    muteButton.visibility = if (show) View.VISIBLE else View.GONE
  }
}
