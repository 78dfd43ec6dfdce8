/*
 * Holds the count text view of an inflated cart_badge layout alongside its FrameLayout root.
 * inflate creates the tree, and bind checks that cart_count_tv exists before the binding is built,
 * throwing NullPointerException with the resource name if it does not.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.android.R;

/**
 * Typed views of cart_badge: the views its screen reads, looked up by id.
 */
public final class CartBadgeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cartCountTV;

  private CartBadgeBinding(@NonNull FrameLayout rootView, @NonNull TextView cartCountTV) {
    this.rootView = rootView;
    this.cartCountTV = cartCountTV;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartBadgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.cart_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartBadgeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cart_count_tv;
      // If the view with this id is not a TextView, the assignment from the generic lookup throws
      // ClassCastException rather than yielding null.
      TextView cartCountTV = ViewBindings.findChildViewById(rootView, id);
      if (cartCountTV == null) {
        break missingId;
      }

      // The root is cast to FrameLayout here, so a cart_badge layout with a different top element
      // fails with ClassCastException.
      return new CartBadgeBinding((FrameLayout) rootView, cartCountTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
