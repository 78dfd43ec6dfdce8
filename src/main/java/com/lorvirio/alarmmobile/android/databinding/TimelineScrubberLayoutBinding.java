/*
 * Gives typed access to the scrubber layout under a RelativeLayout root: two date labels, an
 * events view, left and right edge views, and a seek bar. Callers either inflate the layout
 * through inflate, which then calls bind, or pass an existing view straight to bind. bind checks
 * the six required children in a fixed order and stops at the first missing one. It then throws a
 * NullPointerException whose message carries that view's resource name. Every field is final and
 * set once in the private constructor, so a binding always points at the same views.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.feature.video.continuousrecording.view.TimelineEventsView;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class TimelineScrubberLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AlarmTextView timelineScrubberClipEndDate;

  @NonNull
  public final AlarmTextView timelineScrubberClipStartDate;

  @NonNull
  public final TimelineEventsView timelineScrubberEventsView;

  @NonNull
  public final View timelineScrubberLeftEdge;

  @NonNull
  public final View timelineScrubberRightEdge;

  @NonNull
  public final SeekBar timelineScrubberSeekbar;

  private TimelineScrubberLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AlarmTextView timelineScrubberClipEndDate,
      @NonNull AlarmTextView timelineScrubberClipStartDate,
      @NonNull TimelineEventsView timelineScrubberEventsView,
      @NonNull View timelineScrubberLeftEdge, @NonNull View timelineScrubberRightEdge,
      @NonNull SeekBar timelineScrubberSeekbar) {
    this.rootView = rootView;
    this.timelineScrubberClipEndDate = timelineScrubberClipEndDate;
    this.timelineScrubberClipStartDate = timelineScrubberClipStartDate;
    this.timelineScrubberEventsView = timelineScrubberEventsView;
    this.timelineScrubberLeftEdge = timelineScrubberLeftEdge;
    this.timelineScrubberRightEdge = timelineScrubberRightEdge;
    this.timelineScrubberSeekbar = timelineScrubberSeekbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater is always given false for attaching. The returned view is therefore the layout
   * root rather than the parent, which is what bind expects. Attaching, when asked for, is done by
   * hand with addView.
   */
  @NonNull
  public static TimelineScrubberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.timeline_scrubber_layout, parent, false);
    if (attachToParent) {
      // Passing true for attachToParent requires a non-null parent, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimelineScrubberLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so on failure id names exactly the missing view. For
    // example, if only the seek bar is absent, the first five lookups pass and the message names
    // timeline_scrubber_seekbar.
    missingId: {
      id = R.id.timeline_scrubber_clip_end_date;
      AlarmTextView timelineScrubberClipEndDate = ViewBindings.findChildViewById(rootView, id);
      if (timelineScrubberClipEndDate == null) {
        break missingId;
      }

      id = R.id.timeline_scrubber_clip_start_date;
      AlarmTextView timelineScrubberClipStartDate = ViewBindings.findChildViewById(rootView, id);
      if (timelineScrubberClipStartDate == null) {
        break missingId;
      }

      id = R.id.timeline_scrubber_events_view;
      TimelineEventsView timelineScrubberEventsView = ViewBindings.findChildViewById(rootView, id);
      if (timelineScrubberEventsView == null) {
        break missingId;
      }

      id = R.id.timeline_scrubber_left_edge;
      View timelineScrubberLeftEdge = ViewBindings.findChildViewById(rootView, id);
      if (timelineScrubberLeftEdge == null) {
        break missingId;
      }

      id = R.id.timeline_scrubber_right_edge;
      View timelineScrubberRightEdge = ViewBindings.findChildViewById(rootView, id);
      if (timelineScrubberRightEdge == null) {
        break missingId;
      }

      id = R.id.timeline_scrubber_seekbar;
      SeekBar timelineScrubberSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (timelineScrubberSeekbar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; another type fails this cast only after all six
      // children were found.
      return new TimelineScrubberLayoutBinding((RelativeLayout) rootView,
          timelineScrubberClipEndDate, timelineScrubberClipStartDate, timelineScrubberEventsView,
          timelineScrubberLeftEdge, timelineScrubberRightEdge, timelineScrubberSeekbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
