/*
 * Ties a card_pager tree to typed fields for its tab layout and its view pager. inflate builds the
 * tree and delegates to bind, which resolves both children by id and only then calls the private
 * constructor, so a binding either holds both views or is never created.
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
import androidx.viewpager2.widget.ViewPager2;
import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.layout.TabMediatorLayout;

/**
 * Typed views of card_pager: the views its screen reads, looked up by id.
 */
public final class CardPagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TabMediatorLayout cardTabLayout;

  @NonNull
  public final ViewPager2 cardViewPager;

  private CardPagerBinding(@NonNull FrameLayout rootView, @NonNull TabMediatorLayout cardTabLayout, @NonNull ViewPager2 cardViewPager) {
    this.rootView = rootView;
    this.cardTabLayout = cardTabLayout;
    this.cardViewPager = cardViewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent true and a null parent, this fails at addView, because parent is used
    // there without a check.
    View root = inflater.inflate(R.layout.card_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardPagerBinding bind(@NonNull View rootView) {
    int id;
    // The id is recorded before each lookup. If card_tab_layout is missing, the card_view_pager
    // lookup never runs and the message names card_tab_layout.
    missingId: {
      id = R.id.card_tab_layout;
      TabMediatorLayout cardTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardTabLayout == null) {
        break missingId;
      }

      id = R.id.card_view_pager;
      ViewPager2 cardViewPager = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPager == null) {
        break missingId;
      }

      // This line is reached only when both lookups succeeded, and the root must be a FrameLayout
      // or the cast throws.
      return new CardPagerBinding((FrameLayout) rootView, cardTabLayout, cardViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
