/*
 * Binds the collapsed content of a multiple-events group: a ConstraintLayout root with an included
 * header, four included thumbnails, a thumbnail overflow TextView and four optional FrameLayouts.
 * bind resolves the header and binds it through TimelineMultipleEventsCollapsedHeaderBinding. It
 * then reads the four optional frames without checking them, resolves and binds each required
 * thumbnail through TimelineThumbnailHolderBinding, and checks the overflow text last. A missing
 * required view ends the work there and throws with its ID, while a missing frame only leaves its
 * field null.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;

public final class TimelineMultipleEventsContentCollapsedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding, so the header's icon container, overflow and time are reached through this
   * field rather than directly.
   */
  @NonNull
  public final TimelineMultipleEventsCollapsedHeaderBinding header;

  /**
   * bind stores whatever the lookup returned, including null, so callers must check each of the
   * four holder fields before use.
   */
  @Nullable
  public final FrameLayout thumbnailHolder1;

  @Nullable
  public final FrameLayout thumbnailHolder2;

  @Nullable
  public final FrameLayout thumbnailHolder3;

  @Nullable
  public final FrameLayout thumbnailHolder4;

  /**
   * Each of the four thumbnail fields is a nested binding built from the view found under the
   * matching timeline_multiple_events_thumbnail ID.
   */
  @NonNull
  public final TimelineThumbnailHolderBinding timelineMultipleEventsThumbnail1;

  @NonNull
  public final TimelineThumbnailHolderBinding timelineMultipleEventsThumbnail2;

  @NonNull
  public final TimelineThumbnailHolderBinding timelineMultipleEventsThumbnail3;

  @NonNull
  public final TimelineThumbnailHolderBinding timelineMultipleEventsThumbnail4;

  @NonNull
  public final TextView timelineMultipleEventsThumbnailOverflow;

  /**
   * Only the four holders may be null; every other argument is non-null, because bind breaks out
   * before construction if any of them is missing.
   */
  private TimelineMultipleEventsContentCollapsedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TimelineMultipleEventsCollapsedHeaderBinding header,
      @Nullable FrameLayout thumbnailHolder1, @Nullable FrameLayout thumbnailHolder2,
      @Nullable FrameLayout thumbnailHolder3, @Nullable FrameLayout thumbnailHolder4,
      @NonNull TimelineThumbnailHolderBinding timelineMultipleEventsThumbnail1,
      @NonNull TimelineThumbnailHolderBinding timelineMultipleEventsThumbnail2,
      @NonNull TimelineThumbnailHolderBinding timelineMultipleEventsThumbnail3,
      @NonNull TimelineThumbnailHolderBinding timelineMultipleEventsThumbnail4,
      @NonNull TextView timelineMultipleEventsThumbnailOverflow) {
    this.rootView = rootView;
    this.header = header;
    this.thumbnailHolder1 = thumbnailHolder1;
    this.thumbnailHolder2 = thumbnailHolder2;
    this.thumbnailHolder3 = thumbnailHolder3;
    this.thumbnailHolder4 = thumbnailHolder4;
    this.timelineMultipleEventsThumbnail1 = timelineMultipleEventsThumbnail1;
    this.timelineMultipleEventsThumbnail2 = timelineMultipleEventsThumbnail2;
    this.timelineMultipleEventsThumbnail3 = timelineMultipleEventsThumbnail3;
    this.timelineMultipleEventsThumbnail4 = timelineMultipleEventsThumbnail4;
    this.timelineMultipleEventsThumbnailOverflow = timelineMultipleEventsThumbnailOverflow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelineMultipleEventsContentCollapsedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      // The header is the first required check, so a missing header is reported even if thumbnails
      // are also absent.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Binding the header here runs its own lookups, which may throw, before any thumbnail is
      // examined.
      TimelineMultipleEventsCollapsedHeaderBinding binding_header = TimelineMultipleEventsCollapsedHeaderBinding.bind(header);

      // The thumbnail holders are optional and may be absent from the layout.
      FrameLayout thumbnailHolder1 = ViewBindings.findChildViewById(rootView, R.id.thumbnail_holder_1);
      // These lookups neither set id nor break, so id still holds R.id.header until the next
      // required lookup, and an absent holder never leads to the exception below.
      FrameLayout thumbnailHolder2 = ViewBindings.findChildViewById(rootView, R.id.thumbnail_holder_2);
      FrameLayout thumbnailHolder3 = ViewBindings.findChildViewById(rootView, R.id.thumbnail_holder_3);
      FrameLayout thumbnailHolder4 = ViewBindings.findChildViewById(rootView, R.id.thumbnail_holder_4);

      // The thumbnails are checked in numeric order; for example, if thumbnails 2 and 3 are
      // absent, the break happens at 2 and the message names timeline_multiple_events_thumbnail_2.
      id = R.id.timeline_multiple_events_thumbnail_1;
      View timelineMultipleEventsThumbnail1 = ViewBindings.findChildViewById(rootView, id);
      if (timelineMultipleEventsThumbnail1 == null) {
        break missingId;
      }
      // Earlier nested bindings such as this one are dropped if a later lookup fails, since
      // nothing is returned until every check passes.
      TimelineThumbnailHolderBinding binding_timelineMultipleEventsThumbnail1 = TimelineThumbnailHolderBinding.bind(timelineMultipleEventsThumbnail1);

      id = R.id.timeline_multiple_events_thumbnail_2;
      View timelineMultipleEventsThumbnail2 = ViewBindings.findChildViewById(rootView, id);
      if (timelineMultipleEventsThumbnail2 == null) {
        break missingId;
      }
      TimelineThumbnailHolderBinding binding_timelineMultipleEventsThumbnail2 = TimelineThumbnailHolderBinding.bind(timelineMultipleEventsThumbnail2);

      id = R.id.timeline_multiple_events_thumbnail_3;
      View timelineMultipleEventsThumbnail3 = ViewBindings.findChildViewById(rootView, id);
      if (timelineMultipleEventsThumbnail3 == null) {
        break missingId;
      }
      TimelineThumbnailHolderBinding binding_timelineMultipleEventsThumbnail3 = TimelineThumbnailHolderBinding.bind(timelineMultipleEventsThumbnail3);

      id = R.id.timeline_multiple_events_thumbnail_4;
      View timelineMultipleEventsThumbnail4 = ViewBindings.findChildViewById(rootView, id);
      if (timelineMultipleEventsThumbnail4 == null) {
        break missingId;
      }
      TimelineThumbnailHolderBinding binding_timelineMultipleEventsThumbnail4 = TimelineThumbnailHolderBinding.bind(timelineMultipleEventsThumbnail4);

      // The overflow text is checked last, after all four thumbnails have been found and bound.
      id = R.id.timeline_multiple_events_thumbnail_overflow;
      TextView timelineMultipleEventsThumbnailOverflow = ViewBindings.findChildViewById(rootView, id);
      if (timelineMultipleEventsThumbnailOverflow == null) {
        break missingId;
      }

      // The arguments follow the constructor's order, and the holders may be passed as null. The
      // root must be a ConstraintLayout, otherwise the cast throws ClassCastException.
      return new TimelineMultipleEventsContentCollapsedBinding((ConstraintLayout) rootView,
          binding_header, thumbnailHolder1, thumbnailHolder2, thumbnailHolder3, thumbnailHolder4,
          binding_timelineMultipleEventsThumbnail1, binding_timelineMultipleEventsThumbnail2,
          binding_timelineMultipleEventsThumbnail3, binding_timelineMultipleEventsThumbnail4,
          timelineMultipleEventsThumbnailOverflow);
    }
    // id names the header, one of the four thumbnails or the overflow text, never one of the
    // optional holders.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
