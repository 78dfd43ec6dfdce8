/*
 * Binds a MaterialCardView whose tree contains two included sub-layouts, each wrapped in its own
 * nested binding. bind finds each included view by id and hands it to that binding type's bind
 * method. The two results are then stored alongside the card root. A missing include stops
 * construction with a NullPointerException naming its id, and anything thrown by a nested bind
 * propagates unchanged.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import resources.R;

public final class CardItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Both fields hold nested binding objects rather than views, so callers reach the inner views
   * through them.
   */
  @NonNull
  public final BraleRioTimelineItemBinding clipContent;

  @NonNull
  public final TimelineSingleEventContentBinding singleEvent;

  private CardItemBinding(@NonNull MaterialCardView rootView,
      @NonNull BraleRioTimelineItemBinding clipContent,
      @NonNull TimelineSingleEventContentBinding singleEvent) {
    this.rootView = rootView;
    this.clipContent = clipContent;
    this.singleEvent = singleEvent;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.timeline_saved_clip_content;
      // The found view is kept as a plain View because it is only handed to the nested bind, which
      // decides how to treat it.
      View clipContent = ViewBindings.findChildViewById(rootView, id);
      if (clipContent == null) {
        break missingId;
      }
      // This nested bind runs before the second lookup, so an exception from it is raised even if
      // the single-event view would also be missing.
      BraleRioTimelineItemBinding binding_clipContent = BraleRioTimelineItemBinding.bind(clipContent);

      id = R.id.timeline_single_event_content;
      View singleEvent = ViewBindings.findChildViewById(rootView, id);
      if (singleEvent == null) {
        break missingId;
      }
      TimelineSingleEventContentBinding binding_singleEvent = TimelineSingleEventContentBinding.bind(singleEvent);

      // The card root is cast only after both nested bindings have been built.
      return new CardItemBinding((MaterialCardView) rootView, binding_clipContent, binding_singleEvent
      );
    }
    // Only the two lookups in this method reach this line. Failures inside the nested binds never
    // set id here and never reach it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
