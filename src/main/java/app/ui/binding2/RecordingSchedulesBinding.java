/*
 * Binds a recording schedules block whose LinearLayout root holds a header, an inner schedules
 * layout and an add button. bind finds the three children by ID in that order and builds the
 * binding, or throws a NullPointerException naming the first ID it could not find.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import app.resources2.ViewIds;

public final class RecordingSchedulesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AlarmTextView recordingSchedulesHeader;

  /**
   * A child LinearLayout found by ID, distinct from the root LinearLayout held in rootView.
   */
  @NonNull
  public final LinearLayout recordingSchedulesLayout;

  /**
   * Kept as a plain View, so bind accepts whatever class the layout uses for add_button; callers
   * that need a subtype must cast it.
   */
  @NonNull
  public final View addButton;

  private RecordingSchedulesBinding(@NonNull LinearLayout rootView,
      @NonNull AlarmTextView recordingSchedulesHeader,
      @NonNull LinearLayout recordingSchedulesLayout, @NonNull View addButton) {
    this.rootView = rootView;
    this.recordingSchedulesHeader = recordingSchedulesHeader;
    this.recordingSchedulesLayout = recordingSchedulesLayout;
    this.addButton = addButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordingSchedulesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.recording_schedules_header;
      AlarmTextView recordingSchedulesHeader = ViewBindings.findChildViewById(rootView, id);
      if (recordingSchedulesHeader == null) {
        break missingId;
      }

      id = ViewIds.recording_schedules_layout;
      LinearLayout recordingSchedulesLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordingSchedulesLayout == null) {
        break missingId;
      }

      id = ViewIds.add_button;
      View addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null.
      return new RecordingSchedulesBinding((LinearLayout) rootView, recordingSchedulesHeader, recordingSchedulesLayout, addButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
