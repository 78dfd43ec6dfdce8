/*
 * Binds the header of a collapsed multiple-events group: a ConstraintLayout root with a
 * LinearLayout icon container and two TextViews for overflow and time. bind checks the container,
 * then the overflow, then the time, and throws naming the first one missing.
 * TimelineMultipleEventsContentCollapsedBinding finds this header under R.id.header and binds it
 * through this class.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;

public final class TimelineMultipleEventsCollapsedHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the container itself is bound, so views placed inside it are not reachable through this
   * binding and must be found or tracked separately.
   */
  @NonNull
  public final LinearLayout timelineMultipleEventsIconContainer;

  @NonNull
  public final TextView timelineMultipleEventsOverflow;

  @NonNull
  public final TextView timelineMultipleEventsTime;

  private TimelineMultipleEventsCollapsedHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout timelineMultipleEventsIconContainer,
      @NonNull TextView timelineMultipleEventsOverflow,
      @NonNull TextView timelineMultipleEventsTime) {
    this.rootView = rootView;
    this.timelineMultipleEventsIconContainer = timelineMultipleEventsIconContainer;
    this.timelineMultipleEventsOverflow = timelineMultipleEventsOverflow;
    this.timelineMultipleEventsTime = timelineMultipleEventsTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelineMultipleEventsCollapsedHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is checked first, so if it is absent, the message names it even when the
      // text views are also missing.
      id = R.id.timeline_multiple_events_icon_container;
      LinearLayout timelineMultipleEventsIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (timelineMultipleEventsIconContainer == null) {
        break missingId;
      }

      id = R.id.timeline_multiple_events_overflow;
      TextView timelineMultipleEventsOverflow = ViewBindings.findChildViewById(rootView, id);
      if (timelineMultipleEventsOverflow == null) {
        break missingId;
      }

      id = R.id.timeline_multiple_events_time;
      TextView timelineMultipleEventsTime = ViewBindings.findChildViewById(rootView, id);
      if (timelineMultipleEventsTime == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise the cast throws ClassCastException.
      return new TimelineMultipleEventsCollapsedHeaderBinding((ConstraintLayout) rootView,
          timelineMultipleEventsIconContainer, timelineMultipleEventsOverflow,
          timelineMultipleEventsTime);
    }
    // For example, if the container exists but both text views are missing, id is
    // R.id.timeline_multiple_events_overflow, because the overflow is checked before the time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
