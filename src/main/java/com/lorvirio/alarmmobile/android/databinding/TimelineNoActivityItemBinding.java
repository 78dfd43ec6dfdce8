/*
 * Wraps a card that shows two text views. bind resolves both by ID and fails with a
 * NullPointerException naming the first one not found. The root must be a CardView, and that cast
 * happens only after both lookups succeed.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;

public final class TimelineNoActivityItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView timelineNoActivityText;

  @NonNull
  public final TextView timelineNoActivityTime;

  private TimelineNoActivityItemBinding(@NonNull CardView rootView,
      @NonNull TextView timelineNoActivityText, @NonNull TextView timelineNoActivityTime) {
    this.rootView = rootView;
    this.timelineNoActivityText = timelineNoActivityText;
    this.timelineNoActivityTime = timelineNoActivityTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelineNoActivityItemBinding bind(@NonNull View view) {
    int id;
    missingId: {
      // The lookups run in a fixed order. If both views are missing, the error reports
      // timeline_no_activity_text, because it is checked first.
      id = R.id.timeline_no_activity_text;
      TextView timelineNoActivityText = ViewBindings.findChildViewById(view, id);
      if (timelineNoActivityText == null) {
        break missingId;
      }

      id = R.id.timeline_no_activity_time;
      TextView timelineNoActivityTime = ViewBindings.findChildViewById(view, id);
      if (timelineNoActivityTime == null) {
        break missingId;
      }

      return new TimelineNoActivityItemBinding((CardView) view, timelineNoActivityText,
          timelineNoActivityTime);
    }
    // id still holds the ID of the lookup that failed, so the message names exactly the missing
    // view.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
