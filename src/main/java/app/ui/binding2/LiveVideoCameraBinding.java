/*
 * Binds the live-video camera tile. The bind method finds six children in a fixed order and wraps
 * two of them, the camera buttons and the talk button, in their own nested bindings. It stores the
 * rest as typed views. The root is kept as a plain View with no cast. A null lookup breaks out of
 * the labeled block, and the method throws with that resource's name.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ViewIds;

import com.lorvirio.alarmmobile.android.feature.video.live.view.VideoPlayerGroupViewImpl;
import com.lorvirio.alarmmobile.commonui.view.TintableImageView;

public final class LiveVideoCameraBinding implements ViewBinding {
  /**
   * Typed as View, so bind accepts any root class and never casts it.
   */
  @NonNull
  private final View root;

  @NonNull
  public final CameraControlsBinding cameraButtons;

  @NonNull
  public final TextView cameraNameOverlay;

  @NonNull
  public final TintableImageView liveVideoPlayGlyph;

  @NonNull
  public final DoorbellTalkButtonBinding twaButton;

  @NonNull
  public final FrameLayout cameraFrameLayout;

  @NonNull
  public final VideoPlayerGroupViewImpl videoLivePlayer;

  private LiveVideoCameraBinding(@NonNull final View root,
      @NonNull final CameraControlsBinding cameraButtons,
      @NonNull final TextView cameraNameOverlay,
      @NonNull final TintableImageView liveVideoPlayGlyph,
      @NonNull final DoorbellTalkButtonBinding twaButton,
      @NonNull final FrameLayout cameraFrameLayout,
      @NonNull final VideoPlayerGroupViewImpl videoLivePlayer) {
    this.root = root;
    this.cameraButtons = cameraButtons;
    this.cameraNameOverlay = cameraNameOverlay;
    this.liveVideoPlayGlyph = liveVideoPlayGlyph;
    this.twaButton = twaButton;
    this.cameraFrameLayout = cameraFrameLayout;
    this.videoLivePlayer = videoLivePlayer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static LiveVideoCameraBinding bind(@NonNull final View rootView) {
    // Holds the id of the most recent lookup, which after a break is the one that failed.
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {
      id = ViewIds.camera_buttons;
      final View cameraButtons = ViewBindings.findChildViewById(rootView, id);
      if (cameraButtons == null) {
        break missingId;
      }
      // The nested bind runs only once the child is known to exist. Failures inside it propagate
      // as thrown by CameraControlsBinding and bypass this method's message.
      final CameraControlsBinding binding_cameraButtons = CameraControlsBinding.bind(cameraButtons);

      id = ViewIds.feature_camera_name_overlay;
      final TextView cameraNameOverlay = ViewBindings.findChildViewById(rootView, id);
      if (cameraNameOverlay == null) {
        break missingId;
      }

      id = ViewIds.live_video_play_all_glyph;
      final TintableImageView liveVideoPlayGlyph = ViewBindings.findChildViewById(rootView, id);
      if (liveVideoPlayGlyph == null) {
        break missingId;
      }

      // The field is named twaButton, but the id looked up is twa_button_horizontal. Changing
      // either one does not change the other.
      id = ViewIds.twa_button_horizontal;
      final View twaButton = ViewBindings.findChildViewById(rootView, id);
      if (twaButton == null) {
        break missingId;
      }
      // Built the same way as the camera buttons binding, with the same rule that its own
      // exceptions propagate directly.
      final DoorbellTalkButtonBinding binding_twaButton = DoorbellTalkButtonBinding.bind(twaButton);

      id = ViewIds.video_camera_frame_layout;
      final FrameLayout cameraFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraFrameLayout == null) {
        break missingId;
      }

      id = ViewIds.video_live_player;
      final VideoPlayerGroupViewImpl videoLivePlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoLivePlayer == null) {
        break missingId;
      }

      // rootView is passed as is, so the only type checks are the casts on the found children.
      return new LiveVideoCameraBinding(rootView, binding_cameraButtons, cameraNameOverlay,
          liveVideoPlayGlyph, binding_twaButton, cameraFrameLayout, videoLivePlayer);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
