/*
 * Binds the timeline loading row: a ConstraintLayout root with an end-of-results TextView, a
 * load-more DefaultButton and a BrandedProgressBar. bind checks these in that order and returns
 * only when all three exist; otherwise it throws with the first missing ID. The button and
 * progress bar are project classes from two packages, and the typed lookups cast to them.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;
import com.lorvirio.alarmmobile.android.view.DefaultButton;

public final class TimelineLoadingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView timelineEndOfResults;

  @NonNull
  public final DefaultButton timelineLoadMore;

  @NonNull
  public final BrandedProgressBar timelineProgressBar;

  private TimelineLoadingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView timelineEndOfResults, @NonNull DefaultButton timelineLoadMore,
      @NonNull BrandedProgressBar timelineProgressBar) {
    this.rootView = rootView;
    this.timelineEndOfResults = timelineEndOfResults;
    this.timelineLoadMore = timelineLoadMore;
    this.timelineProgressBar = timelineProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelineLoadingItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.timeline_end_of_results;
      TextView timelineEndOfResults = ViewBindings.findChildViewById(rootView, id);
      if (timelineEndOfResults == null) {
        break missingId;
      }

      id = R.id.timeline_load_more;
      // The generic lookup is cast to DefaultButton on assignment, so a view of another class
      // under this ID throws ClassCastException rather than breaking out.
      DefaultButton timelineLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (timelineLoadMore == null) {
        break missingId;
      }

      id = R.id.timeline_progress_bar;
      // The same typed cast applies to BrandedProgressBar, which comes from the commonui view
      // package.
      BrandedProgressBar timelineProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (timelineProgressBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise the cast throws ClassCastException.
      return new TimelineLoadingItemBinding((ConstraintLayout) rootView, timelineEndOfResults,
          timelineLoadMore, timelineProgressBar);
    }
    // id names the text, button or progress bar, whichever lookup failed first in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
