/*
 * Binds a live video layout from an existing root. bind finds a camera controls child and wraps it
 * in its own nested binding, then finds the camera name text, a frame layout and the player group.
 * It throws with the resource name of the first id it cannot find.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import app.resources2.ViewIds;
import com.lorvirio.alarmmobile.android.feature.video.live.view.VideoPlayerGroupViewImpl;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VideoLiveBinding implements ViewBinding {

  /**
   * Typed as plain View and never cast, so bind accepts a root of any view type.
   */
  private final View rootView;

  /**
   * A nested binding over the controls view rather than the view itself.
   */
  public final CameraControlsBinding2 cameraButtons;

  public final AlarmTextView cameraNameText;

  public final FrameLayout videoCameraFrameLayout;

  public final VideoPlayerGroupViewImpl videoLivePlayer;

  private VideoLiveBinding(View rootView,
      CameraControlsBinding2 cameraButtons, AlarmTextView cameraNameText,
      FrameLayout videoCameraFrameLayout, VideoPlayerGroupViewImpl videoLivePlayer) {
    this.rootView = rootView;
    this.cameraButtons = cameraButtons;
    this.cameraNameText = cameraNameText;
    this.videoCameraFrameLayout = videoCameraFrameLayout;
    this.videoLivePlayer = videoLivePlayer;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static VideoLiveBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.camera_buttons;
      View cameraButtons = ViewBindings.findChildViewById(rootView, id);
      if (cameraButtons == null) {
        break missingId;
      }
      // The nested binding is built right after its view is found, before the remaining three
      // lookups run.
      CameraControlsBinding2 binding_cameraButtons = CameraControlsBinding2.bind(cameraButtons);

      id = ViewIds.camera_name_text;
      AlarmTextView cameraNameText = ViewBindings.findChildViewById(rootView, id);
      if (cameraNameText == null) {
        break missingId;
      }

      id = ViewIds.video_camera_frame_layout;
      FrameLayout videoCameraFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoCameraFrameLayout == null) {
        break missingId;
      }

      id = ViewIds.video_live_player;
      VideoPlayerGroupViewImpl videoLivePlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoLivePlayer == null) {
        break missingId;
      }

      return new VideoLiveBinding(rootView, binding_cameraButtons, cameraNameText,
          videoCameraFrameLayout, videoLivePlayer);
    }
    // Maps the id kept from the failing lookup to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
