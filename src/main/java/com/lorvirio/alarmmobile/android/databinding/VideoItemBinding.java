/*
 * Binds an existing video item view to typed fields for its camera name overlay, play-all glyph,
 * frame and live player, and for two included sub-layouts. Only bind is offered, so callers supply
 * a view inflated elsewhere, and rootView is kept as a plain View with no cast. Lookups run in a
 * fixed order and stop at the first missing id, which is then named in the thrown exception. The
 * two included sections are stored as their own binding objects, built by passing the found child
 * view to that type's bind.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.feature.video.live.view.VideoPlayerGroupViewImpl;
import com.lorvirio.alarmmobile.commonui.view.TintableImageView;

public final class VideoItemBinding implements ViewBinding {
  /**
   * Declared as View rather than a specific container, so getRoot returns whatever view was passed
   * to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CameraButtonsBinding cameraButtons;

  @NonNull
  public final TextView featureCameraNameOverlay;

  @NonNull
  public final TintableImageView liveVideoPlayAllGlyph;

  @NonNull
  public final TwaPttButtonHorizontalBinding twaButtonHorizontal;

  @NonNull
  public final FrameLayout videoCameraFrameLayout;

  @NonNull
  public final VideoPlayerGroupViewImpl videoLivePlayer;

  private VideoItemBinding(@NonNull View rootView, @NonNull CameraButtonsBinding cameraButtons,
      @NonNull TextView featureCameraNameOverlay,
      @NonNull TintableImageView liveVideoPlayAllGlyph,
      @NonNull TwaPttButtonHorizontalBinding twaButtonHorizontal,
      @NonNull FrameLayout videoCameraFrameLayout,
      @NonNull VideoPlayerGroupViewImpl videoLivePlayer) {
    this.rootView = rootView;
    this.cameraButtons = cameraButtons;
    this.featureCameraNameOverlay = featureCameraNameOverlay;
    this.liveVideoPlayAllGlyph = liveVideoPlayAllGlyph;
    this.twaButtonHorizontal = twaButtonHorizontal;
    this.videoCameraFrameLayout = videoCameraFrameLayout;
    this.videoLivePlayer = videoLivePlayer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.camera_buttons;
      View cameraButtons = ViewBindings.findChildViewById(rootView, id);
      if (cameraButtons == null) {
        break missingId;
      }
      // The field keeps the nested binding, not the view. CameraButtonsBinding.bind runs here,
      // before the remaining lookups, so if a later id is missing this nested binding is simply
      // dropped.
      CameraButtonsBinding binding_cameraButtons = CameraButtonsBinding.bind(cameraButtons);

      id = R.id.feature_camera_name_overlay;
      TextView featureCameraNameOverlay = ViewBindings.findChildViewById(rootView, id);
      if (featureCameraNameOverlay == null) {
        break missingId;
      }

      id = R.id.live_video_play_all_glyph;
      TintableImageView liveVideoPlayAllGlyph = ViewBindings.findChildViewById(rootView, id);
      if (liveVideoPlayAllGlyph == null) {
        break missingId;
      }

      id = R.id.twa_button_horizontal;
      View twaButtonHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (twaButtonHorizontal == null) {
        break missingId;
      }
      // Same pattern as camera_buttons: the included layout's own binding is created from the
      // found view and stored in place of it.
      TwaPttButtonHorizontalBinding binding_twaButtonHorizontal = TwaPttButtonHorizontalBinding.bind(twaButtonHorizontal);

      id = R.id.video_camera_frame_layout;
      FrameLayout videoCameraFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoCameraFrameLayout == null) {
        break missingId;
      }

      id = R.id.video_live_player;
      VideoPlayerGroupViewImpl videoLivePlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoLivePlayer == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null, which is what lets every field be
      // annotated NonNull.
      return new VideoItemBinding(rootView, binding_cameraButtons, featureCameraNameOverlay,
          liveVideoPlayAllGlyph, binding_twaButtonHorizontal, videoCameraFrameLayout,
          videoLivePlayer);
    }
    // id is whichever lookup broke out. A missing video_live_player, for example, leaves id at
    // R.id.video_live_player, because each earlier assignment was overwritten.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
