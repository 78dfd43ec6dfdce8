/*
 * Builds a doorbell-style holder and a stacked holder over the same parent view. It then exposes
 * the player, name, overlay and image views, taking each from the doorbell holder first and from
 * the stacked holder otherwise, or null if neither has it.
 */
package app.camera.view

import android.view.View
import app.layout.ViewHolderFactory
import com.lorvirio.alarmmobile.android.feature.video.live.view.VideoPlayerGroupViewImpl
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView
import com.lorvirio.alarmmobile.commonui.view.TintableImageView

data class MVTUVideoItemViewHolderBindingAdapter (
  private val parentView: View,
  private val isMVTUComboPlayer: Boolean
) {

  private val controlsBinding = ViewHolderFactory.createDoorbellHolder(parentView, isMVTUComboPlayer)
  private val mvtuBinding = ViewHolderFactory.createStackedHolder(parentView, isMVTUComboPlayer)
  private val groupView: VideoPlayerGroupViewImpl? = controlsBinding?.videoLivePlayer ?: mvtuBinding?.videoLivePlayer
  private val nameView: AlarmTextView? = controlsBinding?.cameraNameText ?: mvtuBinding?.cameraNameText
  private val overlayView: View? = controlsBinding?.cameraNameText ?: mvtuBinding?.cameraNameTopLeftOverlay
  /**
   * Only the stacked holder supplies this image, so it stays null whenever that holder is null.
   */
  private val cameraImageView: TintableImageView? = mvtuBinding?.cameraNameImage

  fun getCameraImageView() = cameraImageView
  fun getOverlayView() = overlayView
  fun getNameView() = nameView
  fun getGroupView() = groupView

}
