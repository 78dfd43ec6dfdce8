/*
 * Binds the no-recording state: a central button image, back and next images, a Group and a
 * timestamp text, all found under an existing root View. bind searches for each id in turn, keeps
 * the last id tried, and throws with that id's resource name at the first miss. A binding is built
 * only when all five views exist, and its fields stay fixed after that.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class VideoNoRecordingStateLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView btnNoRecording;

  @NonNull
  public final ImageView btnNoRecordingBack;

  @NonNull
  public final ImageView btnNoRecordingNext;

  /**
   * A Group: visibility set on it applies to each view it references.
   */
  @NonNull
  public final Group noVideoRecordingGroup;

  @NonNull
  public final AlarmTextView txtNoRecordingCurrentTimestamp;

  private VideoNoRecordingStateLayoutBinding(@NonNull View rootView,
      @NonNull ImageView btnNoRecording, @NonNull ImageView btnNoRecordingBack,
      @NonNull ImageView btnNoRecordingNext, @NonNull Group noVideoRecordingGroup,
      @NonNull AlarmTextView txtNoRecordingCurrentTimestamp) {
    this.rootView = rootView;
    this.btnNoRecording = btnNoRecording;
    this.btnNoRecordingBack = btnNoRecordingBack;
    this.btnNoRecordingNext = btnNoRecordingNext;
    this.noVideoRecordingGroup = noVideoRecordingGroup;
    this.txtNoRecordingCurrentTimestamp = txtNoRecordingCurrentTimestamp;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoNoRecordingStateLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_no_recording;
      // The lookup's result is cast to the declared variable type, so if the view with this id is
      // of some other class, a ClassCastException follows at this assignment.
      ImageView btnNoRecording = ViewBindings.findChildViewById(rootView, id);
      if (btnNoRecording == null) {
        break missingId;
      }

      id = R.id.btn_no_recording_back;
      ImageView btnNoRecordingBack = ViewBindings.findChildViewById(rootView, id);
      if (btnNoRecordingBack == null) {
        break missingId;
      }

      id = R.id.btn_no_recording_next;
      ImageView btnNoRecordingNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNoRecordingNext == null) {
        break missingId;
      }

      id = R.id.no_video_recording_group;
      Group noVideoRecordingGroup = ViewBindings.findChildViewById(rootView, id);
      if (noVideoRecordingGroup == null) {
        break missingId;
      }

      id = R.id.txt_no_recording_current_timestamp;
      AlarmTextView txtNoRecordingCurrentTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (txtNoRecordingCurrentTimestamp == null) {
        break missingId;
      }

      // The three ImageView arguments share a type, so passing btnNoRecording, back and next in
      // the wrong order would compile but wire the wrong views.
      return new VideoNoRecordingStateLayoutBinding(rootView, btnNoRecording, btnNoRecordingBack,
          btnNoRecordingNext, noVideoRecordingGroup, txtNoRecordingCurrentTimestamp);
    }
    // For example, if the three images exist but the group does not, id is
    // R.id.no_video_recording_group and the timestamp text is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
