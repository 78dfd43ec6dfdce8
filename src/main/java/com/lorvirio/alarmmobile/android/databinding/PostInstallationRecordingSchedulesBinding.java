/*
 * Gives typed access to the recording schedules setup page: a header include, a progress bar, a
 * scroll container and an included schedules layout, with both includes wrapped in their own
 * bindings. inflate creates the page and passes it to bind, which checks each id in order and
 * throws on the first absent one, so a returned instance always has every reference set.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;

public final class PostInstallationRecordingSchedulesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TorriDexHeaderBinding callOutHeader;

  @NonNull
  public final BrandedProgressBar progressBar;

  @NonNull
  public final ScrollView recordingSchedulesContainer;

  /**
   * Despite the LinearLayout name, this is a DoorbellRecordingSchedulesBinding over the include
   * found under recording_schedules_linear_layout, and its inner views are reached through it.
   */
  @NonNull
  public final DoorbellRecordingSchedulesBinding recordingSchedulesLinearLayout;

  private PostInstallationRecordingSchedulesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TorriDexHeaderBinding callOutHeader,
      @NonNull BrandedProgressBar progressBar,
      @NonNull ScrollView recordingSchedulesContainer,
      @NonNull DoorbellRecordingSchedulesBinding recordingSchedulesLinearLayout) {
    this.rootView = rootView;
    this.callOutHeader = callOutHeader;
    this.progressBar = progressBar;
    this.recordingSchedulesContainer = recordingSchedulesContainer;
    this.recordingSchedulesLinearLayout = recordingSchedulesLinearLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostInstallationRecordingSchedulesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the page itself rather than the parent; the page is
    // attached manually only when attachToParent is true.
    View root = inflater.inflate(R.layout.post_installation_recording_schedules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostInstallationRecordingSchedulesBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.call_out_header;
      // The header include is bound through TorriDexHeaderBinding right away, before
      // the progress bar lookup.
      View callOutHeader = ViewBindings.findChildViewById(rootView, id);
      if (callOutHeader == null) {
        break missingId;
      }
      TorriDexHeaderBinding binding_callOutHeader = TorriDexHeaderBinding.bind(callOutHeader);

      id = R.id.progress_bar;
      BrandedProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recording_schedules_container;
      // The schedules include is looked up separately below, and that lookup does not depend on
      // where it sits under this ScrollView, since each child of the root is searched at any
      // depth.
      ScrollView recordingSchedulesContainer = ViewBindings.findChildViewById(rootView, id);
      if (recordingSchedulesContainer == null) {
        break missingId;
      }

      id = R.id.recording_schedules_linear_layout;
      View recordingSchedulesLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordingSchedulesLinearLayout == null) {
        break missingId;
      }
      // Bound last, just before construction, so exceptions from
      // DoorbellRecordingSchedulesBinding.bind come only after all the plain lookups have passed.
      DoorbellRecordingSchedulesBinding binding_recordingSchedulesLinearLayout = DoorbellRecordingSchedulesBinding.bind(recordingSchedulesLinearLayout);

      return new PostInstallationRecordingSchedulesBinding((ConstraintLayout) rootView,
          binding_callOutHeader, progressBar, recordingSchedulesContainer,
          binding_recordingSchedulesLinearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
