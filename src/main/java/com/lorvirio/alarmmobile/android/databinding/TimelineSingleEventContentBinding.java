/*
 * Binds the content of a single-event timeline entry. It covers a fragment container, a divider, a
 * glyph, name, status and time texts, a nested thumbnail holder and one optional whitespace view.
 * inflate creates the layout and calls bind. bind resolves the required views in a fixed order and
 * throws a NullPointerException naming the first one that is missing. The thumbnail child is bound
 * through TimelineThumbnailHolderBinding.bind, so its own required views are checked there. The
 * whitespace view is the only member allowed to be null. Its lookup never jumps to the error path.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;

public final class TimelineSingleEventContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView timelineSingleEventClipContainer;

  @NonNull
  public final View timelineSingleEventDividerBottom;

  @NonNull
  public final ImageView timelineSingleEventGlyph;

  @NonNull
  public final TextView timelineSingleEventName;

  @NonNull
  public final TextView timelineSingleEventStatus;

  @NonNull
  public final TimelineThumbnailHolderBinding timelineSingleEventThumbnail;

  /**
   * This is the only nullable field in the binding, so callers must null-check it before use.
   */
  @Nullable
  public final View timelineSingleEventThumbnailWhitespace;

  @NonNull
  public final TextView timelineSingleEventTime;

  private TimelineSingleEventContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView timelineSingleEventClipContainer,
      @NonNull View timelineSingleEventDividerBottom, @NonNull ImageView timelineSingleEventGlyph,
      @NonNull TextView timelineSingleEventName, @NonNull TextView timelineSingleEventStatus,
      @NonNull TimelineThumbnailHolderBinding timelineSingleEventThumbnail,
      @Nullable View timelineSingleEventThumbnailWhitespace,
      @NonNull TextView timelineSingleEventTime) {
    this.rootView = rootView;
    this.timelineSingleEventClipContainer = timelineSingleEventClipContainer;
    this.timelineSingleEventDividerBottom = timelineSingleEventDividerBottom;
    this.timelineSingleEventGlyph = timelineSingleEventGlyph;
    this.timelineSingleEventName = timelineSingleEventName;
    this.timelineSingleEventStatus = timelineSingleEventStatus;
    this.timelineSingleEventThumbnail = timelineSingleEventThumbnail;
    this.timelineSingleEventThumbnailWhitespace = timelineSingleEventThumbnailWhitespace;
    this.timelineSingleEventTime = timelineSingleEventTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater is always told not to attach, so bind receives the layout root itself. When
   * attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static TimelineSingleEventContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.timeline_single_event_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimelineSingleEventContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.timeline_single_event_clip_container;
      FragmentContainerView timelineSingleEventClipContainer = ViewBindings.findChildViewById(rootView, id);
      if (timelineSingleEventClipContainer == null) {
        break missingId;
      }

      id = R.id.timeline_single_event_divider_bottom;
      View timelineSingleEventDividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (timelineSingleEventDividerBottom == null) {
        break missingId;
      }

      id = R.id.timeline_single_event_glyph;
      ImageView timelineSingleEventGlyph = ViewBindings.findChildViewById(rootView, id);
      if (timelineSingleEventGlyph == null) {
        break missingId;
      }

      id = R.id.timeline_single_event_name;
      TextView timelineSingleEventName = ViewBindings.findChildViewById(rootView, id);
      if (timelineSingleEventName == null) {
        break missingId;
      }

      id = R.id.timeline_single_event_status;
      TextView timelineSingleEventStatus = ViewBindings.findChildViewById(rootView, id);
      if (timelineSingleEventStatus == null) {
        break missingId;
      }

      id = R.id.timeline_single_event_thumbnail;
      View thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }
      // The nested bind throws on its own if the thumbnail's image or progress bar is missing, and
      // it does so before the time lookup below runs. A layout lacking both a thumbnail image and
      // the time view therefore reports timeline_event_thumbnail.
      TimelineThumbnailHolderBinding timelineSingleEventThumbnail = TimelineThumbnailHolderBinding.bind(thumbnail);

      // Optional view: may be absent in some layout variants
      View timelineSingleEventThumbnailWhitespace = ViewBindings.findChildViewById(rootView,
          R.id.timeline_single_event_thumbnail_whitespace);

      // The optional lookup above did not change id, which still holds the thumbnail ID. It is
      // reassigned here so that a missing time view is reported under its own name.
      id = R.id.timeline_single_event_time;
      TextView timelineSingleEventTime = ViewBindings.findChildViewById(rootView, id);
      if (timelineSingleEventTime == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another type fails this cast only after every
      // required view was found.
      return new TimelineSingleEventContentBinding((ConstraintLayout) rootView,
          timelineSingleEventClipContainer, timelineSingleEventDividerBottom,
          timelineSingleEventGlyph, timelineSingleEventName, timelineSingleEventStatus,
          timelineSingleEventThumbnail, timelineSingleEventThumbnailWhitespace,
          timelineSingleEventTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
