/*
 * Wraps the timeline scrubber layout, whose root is a LinearLayout, in a binding. The binding
 * keeps references to that root and to the TimelineScrubberControlsView found under
 * continuous_recording_controls_container. bind performs that one required lookup and throws with
 * the id's resource name if the view is absent.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.feature.video.continuousrecording.view.TimelineScrubberControlsView;

public final class ContinuousStreamingTimelineScrubberLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TimelineScrubberControlsView continuousRecordingControlsContainer;

  @NonNull
  public final LinearLayout timelineScrubberBottomSheet;

  private ContinuousStreamingTimelineScrubberLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TimelineScrubberControlsView continuousRecordingControlsContainer,
      @NonNull LinearLayout timelineScrubberBottomSheet) {
    this.rootView = rootView;
    this.continuousRecordingControlsContainer = continuousRecordingControlsContainer;
    this.timelineScrubberBottomSheet = timelineScrubberBottomSheet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContinuousStreamingTimelineScrubberLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.continuous_recording_controls_container;
      TimelineScrubberControlsView continuousRecordingControlsContainer = ViewBindings.findChildViewById(rootView, id);
      if (continuousRecordingControlsContainer == null) {
        break missingId;
      }

      // Taken from the root itself rather than looked up, so it and getRoot return one object. A
      // root that is not a LinearLayout throws ClassCastException here.
      LinearLayout timelineScrubberBottomSheet = (LinearLayout) rootView;

      return new ContinuousStreamingTimelineScrubberLayoutBinding((LinearLayout) rootView,
          continuousRecordingControlsContainer, timelineScrubberBottomSheet);
    }
    // Reached only when the controls container is missing, since that is the sole lookup that can
    // fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
