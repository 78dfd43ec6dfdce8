/*
 * Wraps a card whose single required child is the single-event content sub-layout, exposed as a
 * nested binding. bind finds that child by ID, binds it through
 * TimelineSingleEventContentBinding.bind, then casts the root to MaterialCardView. A missing child
 * raises a NullPointerException naming its ID.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.google.android.material.card.MaterialCardView;

public final class TimelineSingleEventItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TimelineSingleEventContentBinding timelineSingleEventContent;

  private TimelineSingleEventItemBinding(@NonNull MaterialCardView rootView,
      @NonNull TimelineSingleEventContentBinding timelineSingleEventContent) {
    this.rootView = rootView;
    this.timelineSingleEventContent = timelineSingleEventContent;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelineSingleEventItemBinding bind(@NonNull View view) {
    int id;
    missingId: {
      TimelineSingleEventContentBinding timelineSingleEventContent;
      id = R.id.timeline_single_event_content;
      View childView = ViewBindings.findChildViewById(view, id);
      if (childView == null) {
        break missingId;
      }
      // If a required view is missing inside the content layout, this nested call throws and names
      // that inner view, not timeline_single_event_content.
      timelineSingleEventContent = TimelineSingleEventContentBinding.bind(childView);
      return new TimelineSingleEventItemBinding((MaterialCardView) view, timelineSingleEventContent);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
