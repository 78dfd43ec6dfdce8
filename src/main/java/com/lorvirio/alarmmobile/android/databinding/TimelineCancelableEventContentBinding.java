/*
 * Binds the cancelable-event content layout to typed references: a ConstraintLayout root, two
 * image views and four text views. inflate builds the view tree from
 * R.layout.timeline_cancelable_event_content and passes the new root to bind. bind looks up each
 * child by ID in a fixed order. It either returns an instance with every field set or throws on
 * the first ID it cannot find. Code that already holds the inflated view, such as
 * TimelineCancelableEventItemBinding, calls bind directly.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;

/**
 * All fields are final and are set once by the private constructor, so an instance never changes
 * which views it refers to; instances come only from inflate or bind.
 */
public final class TimelineCancelableEventContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView timelineCancelableEventDesc;

  @NonNull
  public final TextView timelineCancelableEventDevice;

  @NonNull
  public final ImageView timelineCancelableEventGlyph;

  @NonNull
  public final ImageView timelineCancelableEventSecondaryGlyph;

  @NonNull
  public final TextView timelineCancelableEventStatusPill;

  @NonNull
  public final TextView timelineCancelableEventTime;

  /**
   * Private so that every instance goes through bind, whose checks ensure no argument is null.
   */
  private TimelineCancelableEventContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView timelineCancelableEventDesc, @NonNull TextView timelineCancelableEventDevice,
      @NonNull ImageView timelineCancelableEventGlyph,
      @NonNull ImageView timelineCancelableEventSecondaryGlyph,
      @NonNull TextView timelineCancelableEventStatusPill,
      @NonNull TextView timelineCancelableEventTime) {
    this.rootView = rootView;
    this.timelineCancelableEventDesc = timelineCancelableEventDesc;
    this.timelineCancelableEventDevice = timelineCancelableEventDevice;
    this.timelineCancelableEventGlyph = timelineCancelableEventGlyph;
    this.timelineCancelableEventSecondaryGlyph = timelineCancelableEventSecondaryGlyph;
    this.timelineCancelableEventStatusPill = timelineCancelableEventStatusPill;
    this.timelineCancelableEventTime = timelineCancelableEventTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelineCancelableEventContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout parameters without attaching; inflating with true
    // would return the parent instead of the new root, and bind needs the new root.
    View root = inflater.inflate(R.layout.timeline_cancelable_event_content, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, and parent is dereferenced here, so it must be
      // non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimelineCancelableEventContentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so a break leaves id holding the first required view
    // that was not found. For example, if desc and device exist but the glyph does not, id is
    // R.id.timeline_cancelable_event_glyph when the block exits and the throw names that view.
    missingId: {
      id = R.id.timeline_cancelable_event_desc;
      TextView timelineCancelableEventDesc = ViewBindings.findChildViewById(rootView, id);
      if (timelineCancelableEventDesc == null) {
        break missingId;
      }

      id = R.id.timeline_cancelable_event_device;
      TextView timelineCancelableEventDevice = ViewBindings.findChildViewById(rootView, id);
      if (timelineCancelableEventDevice == null) {
        break missingId;
      }

      id = R.id.timeline_cancelable_event_glyph;
      ImageView timelineCancelableEventGlyph = ViewBindings.findChildViewById(rootView, id);
      if (timelineCancelableEventGlyph == null) {
        break missingId;
      }

      id = R.id.timeline_cancelable_event_secondary_glyph;
      ImageView timelineCancelableEventSecondaryGlyph = ViewBindings.findChildViewById(rootView, id);
      if (timelineCancelableEventSecondaryGlyph == null) {
        break missingId;
      }

      id = R.id.timeline_cancelable_event_status_pill;
      TextView timelineCancelableEventStatusPill = ViewBindings.findChildViewById(rootView, id);
      if (timelineCancelableEventStatusPill == null) {
        break missingId;
      }

      id = R.id.timeline_cancelable_event_time;
      TextView timelineCancelableEventTime = ViewBindings.findChildViewById(rootView, id);
      if (timelineCancelableEventTime == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other view type throws
      // ClassCastException here instead of returning.
      return new TimelineCancelableEventContentBinding((ConstraintLayout) rootView,
          timelineCancelableEventDesc, timelineCancelableEventDevice, timelineCancelableEventGlyph,
          timelineCancelableEventSecondaryGlyph, timelineCancelableEventStatusPill,
          timelineCancelableEventTime);
    }
    // Reached only through a break. getResourceName turns the int ID into its package:type/entry
    // name, so the message ends in id/timeline_cancelable_event_time rather than a raw number. The
    // local may share the label's name because Java keeps labels and variables in separate
    // namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
