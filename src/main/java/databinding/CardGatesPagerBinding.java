/*
 * Inflates or wraps the gates card pager layout and exposes an image, a ViewPager2 pager and a
 * TabMediatorLayout page indicator. Both inflate overloads reach bind, which checks image, then
 * page_indicator, then pager. It builds the binding only when all three are present below a
 * FrameLayout root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.layout.TabMediatorLayout;

/**
 * Typed views of card_gates_pager: the views its screen reads, looked up by id.
 */
public final class CardGatesPagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * This field is typed TabMediatorLayout. card_header_issue uses the same page_indicator id, but
   * its binding types it as a plain View, so each layout decides the class independently.
   */
  @NonNull
  public final TabMediatorLayout pageIndicator;

  @NonNull
  public final ViewPager2 pager;

  private CardGatesPagerBinding(@NonNull FrameLayout rootView, @NonNull ImageView image, @NonNull TabMediatorLayout pageIndicator, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.image = image;
    this.pageIndicator = pageIndicator;
    this.pager = pager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardGatesPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardGatesPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only informs layout params. Attaching happens below, so the returned value is
    // always the inflated FrameLayout.
    View root = inflater.inflate(R.layout.card_gates_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardGatesPagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.page_indicator;
      TabMediatorLayout pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The binding is built only after all three lookups succeed, and the private constructor is
      // reached only from here, so every field is non-null.
      return new CardGatesPagerBinding((FrameLayout) rootView, image, pageIndicator, pager);
    }
    // The message names the first of the three ids found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
