/*
 * Binds the daily summary card: a CardView root with a nested CardView content container and an
 * included header layout. bind looks up the container first and then the header, which it binds
 * through TimelineDailySummaryHeaderBinding. A bound item therefore reaches the header's title and
 * image stub through timelineDailySummaryHeader.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;

public final class TimelineDailySummaryItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * A second CardView inside the root card, held as a plain view reference, so none of its
   * children are looked up here.
   */
  @NonNull
  public final CardView timelineDailySummaryContentContainer;

  @NonNull
  public final TimelineDailySummaryHeaderBinding timelineDailySummaryHeader;

  private TimelineDailySummaryItemBinding(@NonNull CardView rootView,
      @NonNull CardView timelineDailySummaryContentContainer,
      @NonNull TimelineDailySummaryHeaderBinding timelineDailySummaryHeader) {
    this.rootView = rootView;
    this.timelineDailySummaryContentContainer = timelineDailySummaryContentContainer;
    this.timelineDailySummaryHeader = timelineDailySummaryHeader;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelineDailySummaryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.timeline_daily_summary_content_container;
      CardView timelineDailySummaryContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (timelineDailySummaryContentContainer == null) {
        break missingId;
      }

      id = R.id.timeline_daily_summary_header;
      // The header is found as a plain View and then handed to the nested bind, which checks the
      // stub and title itself; if either is missing, that bind throws with the inner ID.
      View timelineDailySummaryHeader = ViewBindings.findChildViewById(rootView, id);
      if (timelineDailySummaryHeader == null) {
        break missingId;
      }
      TimelineDailySummaryHeaderBinding binding_timelineDailySummaryHeader = TimelineDailySummaryHeaderBinding.bind(timelineDailySummaryHeader);

      // The root must be a CardView, otherwise the cast throws ClassCastException.
      return new TimelineDailySummaryItemBinding((CardView) rootView,
          timelineDailySummaryContentContainer, binding_timelineDailySummaryHeader);
    }
    // id names whichever lookup failed first; the container is checked before the header, so if
    // both are absent the message names the container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
