/*
 * Holds the required children of a camera layout, found by id once in bind and then kept in final
 * public fields so callers need no further lookups. bind checks the ids in a fixed order and
 * returns a binding only after every lookup succeeds; otherwise it throws, naming the id it was
 * checking. getRoot hands back the same view that bind received.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.feature.video.live.view.VideoPlayerGroupViewImpl;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.TintableImageView;

import app.resources2.R2;

/**
 * Binding for a camera view with its button overlay. The root is kept as a plain View and never
 * cast, so bind accepts any root type. cameraButtons is a nested FullscreenControlsBinding.
 */
public final class CameraButtonsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Built by the nested binding's own bind from the camera_buttons child, so its children are
   * looked up under that view rather than under this root.
   */
  @NonNull
  public final FullscreenControlsBinding cameraButtons;

  @NonNull
  public final TintableImageView cameraNameImage;

  @NonNull
  public final AlarmTextView cameraNameText;

  @NonNull
  public final LinearLayout cameraNameTopLeftOverlay;

  @NonNull
  public final FrameLayout videoCameraFrameLayout;

  @NonNull
  public final VideoPlayerGroupViewImpl videoLivePlayer;

  private CameraButtonsBinding(@NonNull View rootView,
      @NonNull FullscreenControlsBinding cameraButtons,
      @NonNull TintableImageView cameraNameImage, @NonNull AlarmTextView cameraNameText,
      @NonNull LinearLayout cameraNameTopLeftOverlay,
      @NonNull FrameLayout videoCameraFrameLayout,
      @NonNull VideoPlayerGroupViewImpl videoLivePlayer) {
    this.rootView = rootView;
    this.cameraButtons = cameraButtons;
    this.cameraNameImage = cameraNameImage;
    this.cameraNameText = cameraNameText;
    this.cameraNameTopLeftOverlay = cameraNameTopLeftOverlay;
    this.videoCameraFrameLayout = videoCameraFrameLayout;
    this.videoLivePlayer = videoLivePlayer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraButtonsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just tried, so the
    // code after the block can name that view; reaching the return means all six were found.
    missingId: {
      id = R2.ViewIds.camera_buttons;
      View cameraButtons = ViewBindings.findChildViewById(rootView, id);
      if (cameraButtons == null) {
        break missingId;
      }
      // This runs right after the camera_buttons check, so any exception from the nested bind
      // propagates before the camera name and video views are looked up.
      FullscreenControlsBinding binding_cameraButtons = FullscreenControlsBinding.bind(cameraButtons);

      id = R2.ViewIds.camera_name_image;
      // The result is cast to the declared type on assignment, so a view with this id but of
      // another class raises ClassCastException here instead of counting as missing.
      TintableImageView cameraNameImage = ViewBindings.findChildViewById(rootView, id);
      if (cameraNameImage == null) {
        break missingId;
      }

      id = R2.ViewIds.camera_name_text;
      AlarmTextView cameraNameText = ViewBindings.findChildViewById(rootView, id);
      if (cameraNameText == null) {
        break missingId;
      }

      id = R2.ViewIds.camera_name_top_left_overlay;
      LinearLayout cameraNameTopLeftOverlay = ViewBindings.findChildViewById(rootView, id);
      if (cameraNameTopLeftOverlay == null) {
        break missingId;
      }

      id = R2.ViewIds.video_camera_frame_layout;
      FrameLayout videoCameraFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoCameraFrameLayout == null) {
        break missingId;
      }

      id = R2.ViewIds.video_live_player;
      VideoPlayerGroupViewImpl videoLivePlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoLivePlayer == null) {
        break missingId;
      }

      return new CameraButtonsBinding(rootView, binding_cameraButtons, cameraNameImage, cameraNameText,
          cameraNameTopLeftOverlay, videoCameraFrameLayout, videoLivePlayer);
    }
    // getResourceName turns the numeric id into its full resource name for the message, and throws
    // Resources.NotFoundException if these resources do not define the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
