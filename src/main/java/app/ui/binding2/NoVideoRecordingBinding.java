/*
 * Binds a view holding a no-recording image, back and next images, a ConstraintLayout Group and a
 * timestamp text. Unlike the other bindings here, the root is kept as a plain View with no cast.
 * bind also carries no @CheckResult, so lint does not warn when its result is dropped.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import resources.R;

public final class NoVideoRecordingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView noRecordingButton;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final Group group;

  @NonNull
  public final AlarmTextView timestamp;

  private NoVideoRecordingBinding(@NonNull final View rootView,
      @NonNull final ImageView noRecordingButton, @NonNull final ImageView backButton,
      @NonNull final ImageView nextButton, @NonNull final Group group,
      @NonNull final AlarmTextView timestamp) {
    this.rootView = rootView;
    this.noRecordingButton = noRecordingButton;
    this.backButton = backButton;
    this.nextButton = nextButton;
    this.group = group;
    this.timestamp = timestamp;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NoVideoRecordingBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_no_recording;
      ImageView noRecordingButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (noRecordingButton == null) {
        break missingId;
      }

      id = R.id.btn_no_recording_back;
      ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btn_no_recording_next;
      ImageView nextButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // The Group is looked up among the children like any other view and is required, so the
      // layout must give it this id or bind fails.
      id = R.id.no_video_recording_group;
      Group group = (Group) ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.txt_no_recording_current_timestamp;
      AlarmTextView timestamp = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (timestamp == null) {
        break missingId;
      }

      // rootView is passed through without a cast, so any View type can be the root. Each child's
      // cast still throws ClassCastException if its type in the layout differs.
      return new NoVideoRecordingBinding(rootView, noRecordingButton, backButton, nextButton, group,
          timestamp);
    }
    // For example, if btn_no_recording_next is missing, id was last set to
    // R.id.btn_no_recording_next, so the message names that id. The group and timestamp are never
    // looked up.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
