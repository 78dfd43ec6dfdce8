/*
 * Exposes the header text and the container layout of a recording schedules section as non-null
 * fields over a LinearLayout root. bind is the only factory: it looks up both children by id,
 * header first, and throws an exception naming the first one absent.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class DoorbellRecordingSchedulesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AlarmTextView recordingSchedulesHeader;

  @NonNull
  public final LinearLayout recordingSchedulesLayout;

  private DoorbellRecordingSchedulesBinding(@NonNull LinearLayout rootView,
      @NonNull AlarmTextView recordingSchedulesHeader,
      @NonNull LinearLayout recordingSchedulesLayout) {
    this.rootView = rootView;
    this.recordingSchedulesHeader = recordingSchedulesHeader;
    this.recordingSchedulesLayout = recordingSchedulesLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a LinearLayout. The cast runs only after both lookups succeed, so a missing
   * child is reported before a wrong root type.
   */
  @NonNull
  public static DoorbellRecordingSchedulesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.recording_schedules_header;
      AlarmTextView recordingSchedulesHeader = ViewBindings.findChildViewById(rootView, id);
      if (recordingSchedulesHeader == null) {
        break missingId;
      }

      id = R.id.recording_schedules_layout;
      LinearLayout recordingSchedulesLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordingSchedulesLayout == null) {
        break missingId;
      }

      return new DoorbellRecordingSchedulesBinding((LinearLayout) rootView,
          recordingSchedulesHeader, recordingSchedulesLayout);
    }
    // For example, a view lacking both children yields a message naming
    // recording_schedules_header, the first id checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
