/*
 * Binds the daily summary header: a ConstraintLayout root holding a ViewStub for a header image
 * and a title TextView. bind checks the stub first and the title second, and throws naming the
 * first required ID it finds missing. There is no inflate method, so it works on an existing view,
 * such as the one TimelineDailySummaryItemBinding passes in.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;

public final class TimelineDailySummaryHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the stub captured at bind time; inflating a ViewStub swaps the stub out of the
   * hierarchy, and this field then still refers to the stub, not to the inflated view.
   */
  @NonNull
  public final ViewStub stubImportHeaderImage;

  @NonNull
  public final TextView timelineDailySummaryTitle;

  private TimelineDailySummaryHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewStub stubImportHeaderImage, @NonNull TextView timelineDailySummaryTitle) {
    this.rootView = rootView;
    this.stubImportHeaderImage = stubImportHeaderImage;
    this.timelineDailySummaryTitle = timelineDailySummaryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelineDailySummaryHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // bind should run before the stub is inflated, because an inflated ViewStub removes itself
      // from its parent and this lookup may then fail.
      id = R.id.stub_import_header_image;
      ViewStub stubImportHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (stubImportHeaderImage == null) {
        break missingId;
      }

      id = R.id.timeline_daily_summary_title;
      TextView timelineDailySummaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (timelineDailySummaryTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise the cast throws ClassCastException.
      return new TimelineDailySummaryHeaderBinding((ConstraintLayout) rootView,
          stubImportHeaderImage, timelineDailySummaryTitle);
    }
    // id is the stub's ID if both views are missing, because the stub is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
