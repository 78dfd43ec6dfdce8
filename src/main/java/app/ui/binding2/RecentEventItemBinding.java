/*
 * Binds a recent event row from R.layout.recent_event_item: a glyph image and three TextViews for
 * name, status and time under a ConstraintLayout root. inflate builds the row, and bind finds each
 * child by its alarm_assessment_event ID in order. It returns a binding only when all four exist.
 * A missing child makes bind throw a NullPointerException naming that child's resource.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;

public final class RecentEventItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView eventGlyph;

  @NonNull
  public final TextView eventName;

  @NonNull
  public final TextView eventStatus;

  @NonNull
  public final TextView eventTime;

  private RecentEventItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView eventGlyph, @NonNull TextView eventName, @NonNull TextView eventStatus,
      @NonNull TextView eventTime) {
    this.rootView = rootView;
    this.eventGlyph = eventGlyph;
    this.eventName = eventName;
    this.eventStatus = eventStatus;
    this.eventTime = eventTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing parent with attachToParent false lets the row take layout params from it without being
   * added. Passing true calls addView, so parent must then be non-null.
   */
  @NonNull
  public static RecentEventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recent_event_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentEventItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that was not found.
    int id;
    // Lookups run glyph, name, status, time. If name is missing, status and time are never
    // searched and the error names alarm_assessment_event_name.
    missingId: {
      id = R.id.alarm_assessment_event_glyph;
      ImageView eventGlyph = ViewBindings.findChildViewById(rootView, id);
      if (eventGlyph == null) {
        break missingId;
      }

      id = R.id.alarm_assessment_event_name;
      TextView eventName = ViewBindings.findChildViewById(rootView, id);
      if (eventName == null) {
        break missingId;
      }

      id = R.id.alarm_assessment_event_status;
      TextView eventStatus = ViewBindings.findChildViewById(rootView, id);
      if (eventStatus == null) {
        break missingId;
      }

      id = R.id.alarm_assessment_event_time;
      TextView eventTime = ViewBindings.findChildViewById(rootView, id);
      if (eventTime == null) {
        break missingId;
      }

      // Built only after all four non-null checks pass, with the root cast to ConstraintLayout as
      // the last step.
      return new RecentEventItemBinding((ConstraintLayout) rootView, eventGlyph, eventName,
          eventStatus, eventTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
