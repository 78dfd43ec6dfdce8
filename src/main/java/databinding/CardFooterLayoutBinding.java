/*
 * Inflates the card footer's merge layout into a caller-supplied parent and exposes the footer
 * container and divider it adds. A merge layout has no root of its own, so the parent itself is
 * the binding's root. bind is therefore given that parent rather than a fresh view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.android.R;

/**
 * Typed views of card_footer_layout (a merge layout: its views join the footer view that inflates it),
 * looked up by id.
 */
public final class CardFooterLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout footerContainer;

  @NonNull
  public final View footerDivider;

  private CardFooterLayoutBinding(@NonNull View rootView, @NonNull FrameLayout footerContainer, @NonNull View footerDivider) {
    this.rootView = rootView;
    this.footerContainer = footerContainer;
    this.footerDivider = footerDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CardFooterLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The annotation does not stop null at run time. This check fails fast before inflation, with
    // the message naming the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the merged children directly to
    // that parent.
    inflater.inflate(R.layout.card_footer_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static CardFooterLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.footer_container;
      FrameLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = R.id.footer_divider;
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      // There is no cast here: the root may be any View, matching the View-typed field.
      return new CardFooterLayoutBinding(rootView, footerContainer, footerDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
