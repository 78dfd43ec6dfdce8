/*
 * Binds the post-installation recording-schedules screen, whose ConstraintLayout root holds a
 * header, a progress bar, a ScrollView and an included schedules layout. inflate builds the layout
 * and passes its root to bind. bind finds four ids in order, and for the two included layouts it
 * wraps the found view in that layout's own binding class by calling its bind. Callers reach the
 * included views through callOutHeader and recordingSchedulesLayout rather than as direct fields.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;

public final class PostInstallationRecordingSchedulesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included header; the header's own children are reached through it.
   */
  @NonNull
  public final CallOutHeaderBinding callOutHeader;

  @NonNull
  public final BrandedProgressBar progressBar;

  @NonNull
  public final ScrollView recordingSchedulesContainer;

  @NonNull
  public final RecordingSchedulesBinding recordingSchedulesLayout;

  private PostInstallationRecordingSchedulesBinding(@NonNull ConstraintLayout rootView,
      @NonNull CallOutHeaderBinding callOutHeader, @NonNull BrandedProgressBar progressBar,
      @NonNull ScrollView recordingSchedulesContainer,
      @NonNull RecordingSchedulesBinding recordingSchedulesLayout) {
    this.rootView = rootView;
    this.callOutHeader = callOutHeader;
    this.progressBar = progressBar;
    this.recordingSchedulesContainer = recordingSchedulesContainer;
    this.recordingSchedulesLayout = recordingSchedulesLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostInstallationRecordingSchedulesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses parent for layout params, but makes inflate
    // return the new layout root rather than parent. Adding the root by hand afterwards means bind
    // always gets that root, whatever attachToParent is.
    View root = inflater.inflate(R.layout.post_installation_recording_schedules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostInstallationRecordingSchedulesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.call_out_header;
      View callOutHeader = ViewBindings.findChildViewById(rootView, id);
      if (callOutHeader == null) {
        break missingId;
      }
      // The nested bind runs as soon as the header view is found, before later ids are checked.
      // Any exception it throws passes straight out of this method, not through the missing-id
      // message below.
      CallOutHeaderBinding binding_callOutHeader = CallOutHeaderBinding.bind(callOutHeader);

      id = R.id.progress_bar;
      BrandedProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recording_schedules_container;
      ScrollView recordingSchedulesContainer = ViewBindings.findChildViewById(rootView, id);
      if (recordingSchedulesContainer == null) {
        break missingId;
      }

      // The field name recordingSchedulesLayout comes from the id
      // recording_schedules_linear_layout. The found view is handed to
      // RecordingSchedulesBinding.bind just as the header was.
      id = R.id.recording_schedules_linear_layout;
      View recordingSchedulesLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordingSchedulesLayout == null) {
        break missingId;
      }
      RecordingSchedulesBinding binding_recordingSchedulesLayout = RecordingSchedulesBinding.bind(recordingSchedulesLayout);

      return new PostInstallationRecordingSchedulesBinding((ConstraintLayout) rootView,
          binding_callOutHeader, progressBar, recordingSchedulesContainer,
          binding_recordingSchedulesLayout);
    }
    // Reached only by a break, with id still set to the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
