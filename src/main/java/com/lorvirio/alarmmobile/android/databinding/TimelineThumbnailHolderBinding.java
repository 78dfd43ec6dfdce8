/*
 * Binds a thumbnail holder made of an image view and a progress bar under a ConstraintLayout root.
 * TimelineSingleEventContentBinding calls bind on its thumbnail child. Both children are required.
 * bind checks the image first, then the progress bar, and throws a NullPointerException naming the
 * first one not found. Because it throws, a caller's binding is never built around a half-resolved
 * thumbnail.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;

public final class TimelineThumbnailHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView timelineEventThumbnail;

  @NonNull
  public final BrandedProgressBar timelineEventThumbnailProgressBar;

  private TimelineThumbnailHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView timelineEventThumbnail,
      @NonNull BrandedProgressBar timelineEventThumbnailProgressBar) {
    this.rootView = rootView;
    this.timelineEventThumbnail = timelineEventThumbnail;
    this.timelineEventThumbnailProgressBar = timelineEventThumbnailProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelineThumbnailHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.timeline_event_thumbnail;
      ImageView timelineEventThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (timelineEventThumbnail == null) {
        break missingId;
      }

      id = R.id.timeline_event_thumbnail_progress_bar;
      BrandedProgressBar timelineEventThumbnailProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (timelineEventThumbnailProgressBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Another type fails this cast with a
      // ClassCastException, which reaches the caller as a different error from the missing-view
      // one below.
      return new TimelineThumbnailHolderBinding((ConstraintLayout) rootView,
          timelineEventThumbnail, timelineEventThumbnailProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
