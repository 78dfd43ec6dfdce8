/*
 * Binds the activity history timeline layout, whose root is an AlarmSwipeRefreshLayout wrapping an
 * error text, a progress bar and a RecyclerView. inflate builds the tree and passes it to bind,
 * which finds the three children by id in order and throws a NullPointerException naming the first
 * one absent. The swipe refresh layout is not looked up: it is the root view itself, so getRoot
 * and activityHistoryTimelineSwipeRefreshLayout refer to the same object.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmSwipeRefreshLayout;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;

public final class ActivityHistoryTimelineFragmentBinding implements ViewBinding {
  @NonNull
  private final AlarmSwipeRefreshLayout rootView;

  @NonNull
  public final AlarmTextView activityHistoryTimelineError;

  @NonNull
  public final BrandedProgressBar activityHistoryTimelineProgressBar;

  @NonNull
  public final RecyclerView activityHistoryTimelineRecyclerView;

  /**
   * Same object as rootView; having both lets callers reach the refresh layout by name as well as
   * through getRoot.
   */
  @NonNull
  public final AlarmSwipeRefreshLayout activityHistoryTimelineSwipeRefreshLayout;

  private ActivityHistoryTimelineFragmentBinding(@NonNull AlarmSwipeRefreshLayout rootView,
      @NonNull AlarmTextView activityHistoryTimelineError,
      @NonNull BrandedProgressBar activityHistoryTimelineProgressBar,
      @NonNull RecyclerView activityHistoryTimelineRecyclerView,
      @NonNull AlarmSwipeRefreshLayout activityHistoryTimelineSwipeRefreshLayout) {
    this.rootView = rootView;
    this.activityHistoryTimelineError = activityHistoryTimelineError;
    this.activityHistoryTimelineProgressBar = activityHistoryTimelineProgressBar;
    this.activityHistoryTimelineRecyclerView = activityHistoryTimelineRecyclerView;
    this.activityHistoryTimelineSwipeRefreshLayout = activityHistoryTimelineSwipeRefreshLayout;
  }

  @Override
  @NonNull
  public AlarmSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryTimelineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false and handled below, so a null parent works
    // only when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_history_timeline_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryTimelineFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.activity_history_timeline_error;
      AlarmTextView activityHistoryTimelineError = ViewBindings.findChildViewById(rootView, id);
      if (activityHistoryTimelineError == null) {
        break missingId;
      }

      id = R.id.activity_history_timeline_progress_bar;
      BrandedProgressBar activityHistoryTimelineProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (activityHistoryTimelineProgressBar == null) {
        break missingId;
      }

      id = R.id.activity_history_timeline_recycler_view;
      RecyclerView activityHistoryTimelineRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (activityHistoryTimelineRecyclerView == null) {
        break missingId;
      }

      // Taken from the root itself rather than from findChildViewById, so no missing-id check
      // applies here. A root of another class fails this cast with ClassCastException.
      AlarmSwipeRefreshLayout activityHistoryTimelineSwipeRefreshLayout = (AlarmSwipeRefreshLayout) rootView;

      return new ActivityHistoryTimelineFragmentBinding((AlarmSwipeRefreshLayout) rootView,
          activityHistoryTimelineError, activityHistoryTimelineProgressBar,
          activityHistoryTimelineRecyclerView, activityHistoryTimelineSwipeRefreshLayout);
    }
    // Maps the saved id to its resource name. For example, a missing recycler view gives a message
    // ending in id/activity_history_timeline_recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
