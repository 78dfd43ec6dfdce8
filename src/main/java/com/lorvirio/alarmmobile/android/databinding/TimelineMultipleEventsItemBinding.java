/*
 * Binds a card that holds two nested sub-layouts, a collapsed one and an expanded one, and exposes
 * a child binding for each. bind finds each child by ID and passes it to that child binding's own
 * bind. A view missing inside either child therefore throws from the nested call, not from here.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.google.android.material.card.MaterialCardView;

public final class TimelineMultipleEventsItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TimelineMultipleEventsContentCollapsedBinding collapsed;

  @NonNull
  public final TimelineMultipleEventsContentExpandedBinding expanded;

  private TimelineMultipleEventsItemBinding(@NonNull MaterialCardView rootView,
      @NonNull TimelineMultipleEventsContentCollapsedBinding collapsed,
      @NonNull TimelineMultipleEventsContentExpandedBinding expanded) {
    this.rootView = rootView;
    this.collapsed = collapsed;
    this.expanded = expanded;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelineMultipleEventsItemBinding bind(@NonNull View view) {
    int id;
    missingId: {
      TimelineMultipleEventsContentCollapsedBinding collapsed;
      id = R.id.collapsed;
      View childView = ViewBindings.findChildViewById(view, id);
      if (childView == null) {
        break missingId;
      }
      // The collapsed child is fully bound before the expanded child is looked up. A fault inside
      // the collapsed sub-layout therefore surfaces first, even if the expanded child is missing
      // too.
      collapsed = TimelineMultipleEventsContentCollapsedBinding.bind(childView);

      TimelineMultipleEventsContentExpandedBinding expanded;
      id = R.id.expanded;
      childView = ViewBindings.findChildViewById(view, id);
      if (childView == null) {
        break missingId;
      }
      expanded = TimelineMultipleEventsContentExpandedBinding.bind(childView);

      // The root must be a MaterialCardView; any other type fails this cast with a
      // ClassCastException, only after both children have been bound.
      return new TimelineMultipleEventsItemBinding((MaterialCardView) view, collapsed, expanded);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
