/*
 * Binds a timeline row layout whose root is a ConstraintLayout. bind looks up eight views under
 * the root in a fixed order, turns the view found under timeline_saved_clip_thumbnail into a
 * nested TimelineThumbnailHolderBinding, and passes the results to the private constructor. The
 * first id that is not found stops the search and is named in a NullPointerException, so every
 * view field of a returned object is non-null.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R2;

/**
 * Holds references to the views of a layout, looked up by id.
 */
public final class BraleRioTimelineItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final CardView thumbnailHolder;

  public final Barrier timeBarrier;

  /**
   * Holds a nested binding, not a view; it is built from the view found under
   * timeline_saved_clip_thumbnail, and the field name and the id differ, so search by the id when
   * changing the layout.
   */
  public final TimelineThumbnailHolderBinding braleRioThumbnail;

  public final View dividerBottom;

  public final TextView eventName;

  public final TextView eventOriginalTime;

  public final TextView eventStatus;

  public final TextView eventTime;

  /**
   * Private and called only from bind after all eight lookups succeeded, so it stores each
   * reference without checks.
   */
  private BraleRioTimelineItemBinding(ConstraintLayout rootView,
      CardView thumbnailHolder, Barrier timeBarrier,
      TimelineThumbnailHolderBinding braleRioThumbnail,
      View dividerBottom, TextView eventName,
      TextView eventOriginalTime, TextView eventStatus,
      TextView eventTime) {
    this.rootView = rootView;
    this.thumbnailHolder = thumbnailHolder;
    this.timeBarrier = timeBarrier;
    this.braleRioThumbnail = braleRioThumbnail;
    this.dividerBottom = dividerBottom;
    this.eventName = eventName;
    this.eventOriginalTime = eventOriginalTime;
    this.eventStatus = eventStatus;
    this.eventTime = eventTime;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BraleRioTimelineItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R2.ViewIds.thumbnail_holder;
      CardView thumbnailHolder = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (thumbnailHolder == null) {
        break missingId;
      }

      id = R2.ViewIds.time_barrier;
      // A ConstraintLayout helper that other views align to; bind requires it and casts it like
      // any other view.
      Barrier timeBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (timeBarrier == null) {
        break missingId;
      }

      id = R2.ViewIds.timeline_saved_clip_thumbnail;
      // Found as a plain View first so its presence can go through the same missing-id check
      // before it is bound.
      View braleRioThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (braleRioThumbnail == null) {
        break missingId;
      }
      // The nested bind runs in the middle of the sequence, so anything it throws propagates
      // before dividerBottom and the four text views are looked up.
      TimelineThumbnailHolderBinding binding_braleRioThumbnail = TimelineThumbnailHolderBinding.bind(braleRioThumbnail);

      id = R2.ViewIds.timeline_single_event_divider_bottom;
      // This and the next four lookups use ids prefixed timeline_single_event_, while the fields
      // drop that prefix.
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R2.ViewIds.timeline_single_event_name;
      TextView eventName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (eventName == null) {
        break missingId;
      }

      id = R2.ViewIds.timeline_single_event_original_time;
      TextView eventOriginalTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (eventOriginalTime == null) {
        break missingId;
      }

      id = R2.ViewIds.timeline_single_event_status;
      TextView eventStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (eventStatus == null) {
        break missingId;
      }

      id = R2.ViewIds.timeline_single_event_time;
      TextView eventTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (eventTime == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup succeeded, so a wrong root
      // type surfaces here as ClassCastException.
      return new BraleRioTimelineItemBinding((ConstraintLayout) rootView, thumbnailHolder,
          timeBarrier, binding_braleRioThumbnail, dividerBottom, eventName, eventOriginalTime,
          eventStatus, eventTime);
    }
    // Reached only through a break; id still holds the id of the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
