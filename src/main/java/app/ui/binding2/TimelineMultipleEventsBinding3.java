/*
 * Binds an existing timeline entry whose ConstraintLayout root holds an expanded header, a
 * collapse button, a list container and two time texts. bind takes the root itself as container,
 * then finds the other five children in order. It returns the binding or throws naming the first
 * missing id. There is no inflate method here, so the caller provides the root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.ViewIds;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class TimelineMultipleEventsBinding3 implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root view itself, exposed under a second name.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout expandedHeader;

  @NonNull
  public final ImageView collapseButton;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final AlarmTextView secondaryTime;

  @NonNull
  public final TextView time;

  private TimelineMultipleEventsBinding3(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ConstraintLayout expandedHeader,
      @NonNull ImageView collapseButton, @NonNull LinearLayout listContainer,
      @NonNull AlarmTextView secondaryTime, @NonNull TextView time) {
    this.rootView = rootView;
    this.container = container;
    this.expandedHeader = expandedHeader;
    this.collapseButton = collapseButton;
    this.listContainer = listContainer;
    this.secondaryTime = secondaryTime;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelineMultipleEventsBinding3 bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type throws ClassCastException at
      // once. No break can occur before id is first assigned, which keeps the later use of id
      // definitely assigned.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ViewIds.expanded_header;
      ConstraintLayout expandedHeader = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (expandedHeader == null) {
        break missingId;
      }

      id = ViewIds.timeline_multiple_events_collapse_button;
      ImageView collapseButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (collapseButton == null) {
        break missingId;
      }

      id = ViewIds.timeline_multiple_events_list_container;
      LinearLayout listContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = ViewIds.timeline_multiple_events_secondary_time;
      AlarmTextView secondaryTime = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (secondaryTime == null) {
        break missingId;
      }

      // The plain TextView time is checked last, so it is reported only when every earlier view
      // was found.
      id = ViewIds.timeline_multiple_events_time;
      TextView time = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // rootView is cast a second time here, so container and the private root field both point at
      // the same view.
      return new TimelineMultipleEventsBinding3((ConstraintLayout) rootView, container,
          expandedHeader, collapseButton, listContainer, secondaryTime, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
