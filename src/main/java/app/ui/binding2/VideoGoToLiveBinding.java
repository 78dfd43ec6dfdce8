/*
 * Binds four children of a go-to-live overlay: a live button, a back image, a no-recording image
 * and a Group that controls their visibility. The constructor is private, so instances come only
 * from bind. bind works on a root the caller supplies and fails with the first absent id.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ViewIds;
import com.lorvirio.alarmmobile.commonui.view.AlarmButton;

public final class VideoGoToLiveBinding implements ViewBinding {
  /**
   * Typed as plain View, so bind stores any root without a cast and cannot fail on the root's
   * class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AlarmButton goToLiveButton;

  @NonNull
  public final ImageView goToLiveBackButton;

  @NonNull
  public final ImageView noRecordingIcon;

  @NonNull
  public final Group goToLiveVideoGroup;

  private VideoGoToLiveBinding(@NonNull View rootView, @NonNull AlarmButton goToLiveButton,
      @NonNull ImageView goToLiveBackButton, @NonNull ImageView noRecordingIcon,
      @NonNull Group goToLiveVideoGroup) {
    this.rootView = rootView;
    this.goToLiveButton = goToLiveButton;
    this.goToLiveBackButton = goToLiveBackButton;
    this.noRecordingIcon = noRecordingIcon;
    this.goToLiveVideoGroup = goToLiveVideoGroup;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoGoToLiveBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Checks the ids in a fixed order: btn_go_to_live, btn_go_to_live_back,
    // btn_video_no_recording, go_to_live_video_group. If the back image is absent, the break
    // leaves id at ViewIds.btn_go_to_live_back.
    missingId: {
      id = ViewIds.btn_go_to_live;
      AlarmButton goToLiveButton = ViewBindings.findChildViewById(rootView, id);
      if (goToLiveButton == null) {
        break missingId;
      }

      id = ViewIds.btn_go_to_live_back;
      ImageView goToLiveBackButton = ViewBindings.findChildViewById(rootView, id);
      if (goToLiveBackButton == null) {
        break missingId;
      }

      id = ViewIds.btn_video_no_recording;
      // noRecordingIcon is filled from the id btn_video_no_recording.
      ImageView noRecordingIcon = ViewBindings.findChildViewById(rootView, id);
      if (noRecordingIcon == null) {
        break missingId;
      }

      id = ViewIds.go_to_live_video_group;
      Group goToLiveVideoGroup = ViewBindings.findChildViewById(rootView, id);
      if (goToLiveVideoGroup == null) {
        break missingId;
      }

      // The root is passed as given, not cast, unlike bindings that need a specific layout class.
      return new VideoGoToLiveBinding(rootView, goToLiveButton, goToLiveBackButton, noRecordingIcon,
          goToLiveVideoGroup);
    }
    // Reached only through a break. It names the failing id in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
