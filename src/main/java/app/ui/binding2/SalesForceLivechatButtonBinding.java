/*
 * Binds a floating chat-button layout: a ConstraintLayout root, also exposed as layout, a
 * MovableFloatingActionButton and a notification badge view. inflate creates the layout and passes
 * its root to bind. bind finds the button and badge by id, reuses the root for layout, and throws
 * a NullPointerException naming the first id not found.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;
import com.lorvirio.alarmmobile.android.view.MovableFloatingActionButton;

public final class SalesForceLivechatButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MovableFloatingActionButton chatButton;

  @NonNull
  public final ConstraintLayout layout;

  /**
   * Held as a plain View because the binding needs nothing more specific from it.
   */
  @NonNull
  public final View notificationBadgeView;

  private SalesForceLivechatButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull MovableFloatingActionButton chatButton, @NonNull ConstraintLayout layout,
      @NonNull View notificationBadgeView) {
    this.rootView = rootView;
    this.chatButton = chatButton;
    this.layout = layout;
    this.notificationBadgeView = notificationBadgeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SalesForceLivechatButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false applies parent's layout params but returns the
    // inflated root, which bind needs. The manual addView then attaches that root only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.sales_force_livechat_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalesForceLivechatButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.chat_button;
      MovableFloatingActionButton chatButton = ViewBindings.findChildViewById(rootView, id);
      if (chatButton == null) {
        break missingId;
      }

      // layout is the cast root, not a looked-up child, so getRoot and layout return the same
      // object.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.notification_badge_view;
      View notificationBadgeView = ViewBindings.findChildViewById(rootView, id);
      if (notificationBadgeView == null) {
        break missingId;
      }

      return new SalesForceLivechatButtonBinding((ConstraintLayout) rootView, chatButton, layout,
          notificationBadgeView);
    }
    // id holds chat_button or notification_badge_view, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
