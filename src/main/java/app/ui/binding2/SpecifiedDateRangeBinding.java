/*
 * Binds an existing view whose ConstraintLayout root shows start and end date texts and start and
 * end time texts. bind looks up the two date views, then the two time views, and throws naming the
 * first id not found.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

import resources.R;

public final class SpecifiedDateRangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlarmTextView dateRangeEnd;

  @NonNull
  public final AlarmTextView dateRangeStart;

  /**
   * Not a separate child: container is the root view itself, so it and getRoot() return the same
   * object.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AlarmTextView timeRangeEnd;

  @NonNull
  public final AlarmTextView timeRangeStart;

  private SpecifiedDateRangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlarmTextView dateRangeEnd, @NonNull AlarmTextView dateRangeStart,
      @NonNull ConstraintLayout container, @NonNull AlarmTextView timeRangeEnd,
      @NonNull AlarmTextView timeRangeStart) {
    this.rootView = rootView;
    this.dateRangeEnd = dateRangeEnd;
    this.dateRangeStart = dateRangeStart;
    this.container = container;
    this.timeRangeEnd = timeRangeEnd;
    this.timeRangeStart = timeRangeStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecifiedDateRangeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // End is checked before start, so with both date views absent the message names
      // specified_date_range_end.
      id = R.id.specified_date_range_end;
      AlarmTextView dateRangeEnd = ViewBindings.findChildViewById(rootView, id);
      if (dateRangeEnd == null) {
        break missingId;
      }

      id = R.id.specified_date_range_start;
      AlarmTextView dateRangeStart = ViewBindings.findChildViewById(rootView, id);
      if (dateRangeStart == null) {
        break missingId;
      }

      // No lookup and no id change happen here. The cast comes before the time views are checked,
      // so a root of another class fails with ClassCastException even if a time view is also
      // missing.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.specified_time_range_end;
      AlarmTextView timeRangeEnd = ViewBindings.findChildViewById(rootView, id);
      if (timeRangeEnd == null) {
        break missingId;
      }

      id = R.id.specified_time_range_start;
      AlarmTextView timeRangeStart = ViewBindings.findChildViewById(rootView, id);
      if (timeRangeStart == null) {
        break missingId;
      }

      // The root is cast a second time for the constructor; container already holds the same
      // reference.
      return new SpecifiedDateRangeBinding((ConstraintLayout) rootView, dateRangeEnd,
          dateRangeStart, container, timeRangeEnd, timeRangeStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
