/*
 * Inflates and binds a list row that shows a single date text under a ConstraintLayout root.
 * inflate creates the row and calls bind. bind finds the date text by id or throws naming
 * timeline_date.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

import app.resources2.R;

public final class TimelineDateItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlarmTextView date;

  private TimelineDateItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlarmTextView date) {
    this.rootView = rootView;
    this.date = date;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelineDateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; addView below attaches the row, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.safety_button_timeline_list_date_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimelineDateItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.timeline_date;
      AlarmTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      // Reached only when the date text exists; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new TimelineDateItemBinding((ConstraintLayout) rootView, date);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
