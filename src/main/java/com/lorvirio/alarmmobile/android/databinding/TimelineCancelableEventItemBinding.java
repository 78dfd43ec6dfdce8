/*
 * Binds a CardView item whose only required child is the included cancelable-event content,
 * exposed as a nested TimelineCancelableEventContentBinding. bind finds that child by ID,
 * delegates its inner lookups to the content binding and wraps both; there is no inflate method,
 * so the view must already exist.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;

public final class TimelineCancelableEventItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TimelineCancelableEventContentBinding timelineCancelableEventContent;

  private TimelineCancelableEventItemBinding(@NonNull CardView rootView,
      @NonNull TimelineCancelableEventContentBinding timelineCancelableEventContent) {
    this.rootView = rootView;
    this.timelineCancelableEventContent = timelineCancelableEventContent;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelineCancelableEventItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.timeline_cancelable_event_content;
      View timelineCancelableEventContent = ViewBindings.findChildViewById(rootView, id);
      if (timelineCancelableEventContent == null) {
        break missingId;
      }
      // If the inner layout lacks one of its views, the nested bind throws from there with that
      // inner ID, not this method's ID.
      TimelineCancelableEventContentBinding binding_timelineCancelableEventContent = TimelineCancelableEventContentBinding.bind(timelineCancelableEventContent);

      // The root must be a CardView, otherwise the cast throws ClassCastException.
      return new TimelineCancelableEventItemBinding((CardView) rootView,
          binding_timelineCancelableEventContent);
    }
    // Only reached when the content child is absent, so id is always
    // R.id.timeline_cancelable_event_content here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
