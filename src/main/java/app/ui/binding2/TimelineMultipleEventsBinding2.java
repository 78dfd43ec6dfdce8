/*
 * Binds a timeline item whose ConstraintLayout root contains a header, four thumbnail slots, an
 * overflow text and up to four thumbnail holder frames. The header and each slot are wrapped in
 * nested bindings, so their inner views are reached through those objects. bind requires the
 * header, the four slots and the overflow text, and throws on the first absent id. The four holder
 * frames are stored even when null, so @Nullable fields need a null check before use; the rest are
 * always set once bind returns.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

public final class TimelineMultipleEventsBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TimelineMultipleEventsBinding header;

  /**
   * Null when the bound layout has no view with this id; all four holder fields follow the same
   * rule.
   */
  @Nullable
  public final FrameLayout thumbnailHolder1;

  @Nullable
  public final FrameLayout thumbnailHolder2;

  @Nullable
  public final FrameLayout thumbnailHolder3;

  @Nullable
  public final FrameLayout thumbnailHolder4;

  /**
   * Nested binding built from the slot view; the four slot fields are filled the same way, in
   * numeric order.
   */
  @NonNull
  public final TimelineThumbnailHolderBinding timelineMultipleEventsThumbnail1;

  @NonNull
  public final TimelineThumbnailHolderBinding timelineMultipleEventsThumbnail2;

  @NonNull
  public final TimelineThumbnailHolderBinding timelineMultipleEventsThumbnail3;

  @NonNull
  public final TimelineThumbnailHolderBinding timelineMultipleEventsThumbnail4;

  @NonNull
  public final TextView timelineMultipleEventsThumbnailOverflow;

  private TimelineMultipleEventsBinding2(@NonNull ConstraintLayout rootView,
      @NonNull TimelineMultipleEventsBinding header, @Nullable FrameLayout thumbnailHolder1,
      @Nullable FrameLayout thumbnailHolder2, @Nullable FrameLayout thumbnailHolder3,
      @Nullable FrameLayout thumbnailHolder4,
      @NonNull TimelineThumbnailHolderBinding timelineMultipleEventsThumbnail1,
      @NonNull TimelineThumbnailHolderBinding timelineMultipleEventsThumbnail2,
      @NonNull TimelineThumbnailHolderBinding timelineMultipleEventsThumbnail3,
      @NonNull TimelineThumbnailHolderBinding timelineMultipleEventsThumbnail4,
      @NonNull TextView timelineMultipleEventsThumbnailOverflow) {
    this.rootView = rootView;
    this.header = header;
    this.thumbnailHolder1 = thumbnailHolder1;
    this.thumbnailHolder2 = thumbnailHolder2;
    this.thumbnailHolder3 = thumbnailHolder3;
    this.thumbnailHolder4 = thumbnailHolder4;
    this.timelineMultipleEventsThumbnail1 = timelineMultipleEventsThumbnail1;
    this.timelineMultipleEventsThumbnail2 = timelineMultipleEventsThumbnail2;
    this.timelineMultipleEventsThumbnail3 = timelineMultipleEventsThumbnail3;
    this.timelineMultipleEventsThumbnail4 = timelineMultipleEventsThumbnail4;
    this.timelineMultipleEventsThumbnailOverflow = timelineMultipleEventsThumbnailOverflow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelineMultipleEventsBinding2 bind(@NonNull View rootView) {
    int id;
    // Required lookups set id first so that a break reports the right view. The optional holder
    // lookups below leave id untouched because they can never break.
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header is null-checked, then its subtree is bound before any other lookup, so the
      // header is handled first whatever else is missing.
      TimelineMultipleEventsBinding binding_header = TimelineMultipleEventsBinding.bind(header);

      // The thumbnail holders are optional and may be absent from the layout.
      FrameLayout thumbnailHolder1 = ViewBindings.findChildViewById(rootView, R.id.thumbnail_holder_1);

      // No null check here: a missing holder just stores null and binding goes on. id still equals
      // R.id.header during these calls, but nothing reads it before the next required lookup
      // resets it.
      FrameLayout thumbnailHolder2 = ViewBindings.findChildViewById(rootView, R.id.thumbnail_holder_2);

      FrameLayout thumbnailHolder3 = ViewBindings.findChildViewById(rootView, R.id.thumbnail_holder_3);

      FrameLayout thumbnailHolder4 = ViewBindings.findChildViewById(rootView, R.id.thumbnail_holder_4);

      // Suppose slot 3 is absent. Slots 1 and 2 are already bound, id becomes the slot-3 id and
      // the exception names timeline_multiple_events_thumbnail_3, while slot 4 and the overflow
      // text are never checked.
      id = R.id.timeline_multiple_events_thumbnail_1;
      View timelineMultipleEventsThumbnail1 = ViewBindings.findChildViewById(rootView, id);
      if (timelineMultipleEventsThumbnail1 == null) {
        break missingId;
      }
      TimelineThumbnailHolderBinding binding_timelineMultipleEventsThumbnail1 = TimelineThumbnailHolderBinding.bind(timelineMultipleEventsThumbnail1);

      id = R.id.timeline_multiple_events_thumbnail_2;
      View timelineMultipleEventsThumbnail2 = ViewBindings.findChildViewById(rootView, id);
      if (timelineMultipleEventsThumbnail2 == null) {
        break missingId;
      }
      TimelineThumbnailHolderBinding binding_timelineMultipleEventsThumbnail2 = TimelineThumbnailHolderBinding.bind(timelineMultipleEventsThumbnail2);

      id = R.id.timeline_multiple_events_thumbnail_3;
      View timelineMultipleEventsThumbnail3 = ViewBindings.findChildViewById(rootView, id);
      if (timelineMultipleEventsThumbnail3 == null) {
        break missingId;
      }
      TimelineThumbnailHolderBinding binding_timelineMultipleEventsThumbnail3 = TimelineThumbnailHolderBinding.bind(timelineMultipleEventsThumbnail3);

      id = R.id.timeline_multiple_events_thumbnail_4;
      View timelineMultipleEventsThumbnail4 = ViewBindings.findChildViewById(rootView, id);
      if (timelineMultipleEventsThumbnail4 == null) {
        break missingId;
      }
      TimelineThumbnailHolderBinding binding_timelineMultipleEventsThumbnail4 = TimelineThumbnailHolderBinding.bind(timelineMultipleEventsThumbnail4);

      id = R.id.timeline_multiple_events_thumbnail_overflow;
      // The overflow text is checked last, so it is reported only when every earlier required view
      // exists.
      TextView timelineMultipleEventsThumbnailOverflow = ViewBindings.findChildViewById(rootView, id);
      if (timelineMultipleEventsThumbnailOverflow == null) {
        break missingId;
      }

      // Nested bindings, not raw views, are passed for the header and slots; holders go in as
      // found, possibly null.
      return new TimelineMultipleEventsBinding2((ConstraintLayout) rootView, binding_header,
          thumbnailHolder1, thumbnailHolder2, thumbnailHolder3, thumbnailHolder4,
          binding_timelineMultipleEventsThumbnail1, binding_timelineMultipleEventsThumbnail2,
          binding_timelineMultipleEventsThumbnail3, binding_timelineMultipleEventsThumbnail4,
          timelineMultipleEventsThumbnailOverflow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
