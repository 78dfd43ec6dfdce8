/*
 * Binds a CardView-rooted timeline event whose one required child is wrapped in
 * TimelineCancelableEventContentBinding; there is no inflate helper, so callers pass a view that
 * is already inflated.
 */
package app.ui.binding2;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ViewIds;

public final class TimelineEventBinding implements ViewBinding {
  private final CardView root;

  public final TimelineCancelableEventContentBinding content;

  private TimelineEventBinding(CardView root, TimelineCancelableEventContentBinding content) {
    this.root = root;
    this.content = content;
  }

  @Override
  public CardView getRoot() {
    return root;
  }

  public static TimelineEventBinding bind(View root) {
    // With only one view to check, a missing child throws at once instead of going through a
    // labeled block. The nested binding is built only after the check passes, and the CardView
    // cast comes last.
    int id = ViewIds.timeline_cancelable_event_content;
    View content = ViewBindings.findChildViewById(root, id);
    if (content == null) {
      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    TimelineCancelableEventContentBinding binding_content = TimelineCancelableEventContentBinding.bind(content);

    return new TimelineEventBinding((CardView) root, binding_content);
  }
}
