/*
 * Holds typed references to the views of the expanded multiple-events timeline layout, found once
 * by ID so callers need no further lookups. The static bind casts the given root to
 * ConstraintLayout, looks up three required children in a fixed order, and passes them to the
 * private constructor. The root object fills both rootView and contentExpanded. If any lookup
 * returns null, control jumps to a shared error path that throws a NullPointerException naming
 * that view's resource, so a returned binding never holds a null field. A root of another type
 * fails the first cast with a ClassCastException before any lookup runs.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;

public final class TimelineMultipleEventsContentExpandedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentExpanded;

  @NonNull
  public final ImageView timelineMultipleEventsCollapseButton;

  @NonNull
  public final LinearLayout timelineMultipleEventsListContainer;

  @NonNull
  public final TextView timelineMultipleEventsTime;

  private TimelineMultipleEventsContentExpandedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentExpanded,
      @NonNull ImageView timelineMultipleEventsCollapseButton,
      @NonNull LinearLayout timelineMultipleEventsListContainer,
      @NonNull TextView timelineMultipleEventsTime) {
    this.rootView = rootView;
    this.contentExpanded = contentExpanded;
    this.timelineMultipleEventsCollapseButton = timelineMultipleEventsCollapseButton;
    this.timelineMultipleEventsListContainer = timelineMultipleEventsListContainer;
    this.timelineMultipleEventsTime = timelineMultipleEventsTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelineMultipleEventsContentExpandedBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup jump to the single error path below. Each step
    // sets id before it searches, so id still names the view that failed. For example, if only the
    // list container is absent, the collapse button is found, and the exception is built with id
    // equal to R.id.timeline_multiple_events_list_container.
    missingId: {
      // The root layout itself is the expanded content container
      ConstraintLayout contentExpanded = (ConstraintLayout) rootView;

      id = R.id.timeline_multiple_events_collapse_button;
      ImageView timelineMultipleEventsCollapseButton = ViewBindings.findChildViewById(rootView, id);
      if (timelineMultipleEventsCollapseButton == null) {
        break missingId;
      }

      id = R.id.timeline_multiple_events_list_container;
      LinearLayout timelineMultipleEventsListContainer = ViewBindings.findChildViewById(rootView, id);
      if (timelineMultipleEventsListContainer == null) {
        break missingId;
      }

      id = R.id.timeline_multiple_events_time;
      TextView timelineMultipleEventsTime = ViewBindings.findChildViewById(rootView, id);
      if (timelineMultipleEventsTime == null) {
        break missingId;
      }

      return new TimelineMultipleEventsContentExpandedBinding((ConstraintLayout) rootView,
          contentExpanded, timelineMultipleEventsCollapseButton,
          timelineMultipleEventsListContainer, timelineMultipleEventsTime);
    }
    // getResourceName turns the numeric ID left in id into its readable resource name, so the
    // message names the missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
