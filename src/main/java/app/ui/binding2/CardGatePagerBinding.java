/*
 * Binds an inflated LinearLayout that holds a page indicator and a ViewPager2, and exposes both as
 * fields. bind resolves the indicator first and then the pager. If either id is not found among
 * the root's descendants, bind names that id in a NullPointerException.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.lorvirio.alarmmobile.commonui.view.layout.TabMediatorLayout;

import app.resources2.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardGatePagerBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TabMediatorLayout cardGatePageIndicatorLayout;

  public final ViewPager2 cardGatePager;

  private CardGatePagerBinding(LinearLayout rootView,
      TabMediatorLayout cardGatePageIndicatorLayout,
      ViewPager2 cardGatePager) {
    this.rootView = rootView;
    this.cardGatePageIndicatorLayout = cardGatePageIndicatorLayout;
    this.cardGatePager = cardGatePager;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * When both views are absent, only card_gate_page_indicator_layout is reported, because its
   * check breaks out before the pager is looked up.
   */
  public static CardGatePagerBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.card_gate_page_indicator_layout;
      TabMediatorLayout cardGatePageIndicatorLayout = (TabMediatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardGatePageIndicatorLayout == null) {
        break missingId;
      }

      id = R.id.card_gate_pager;
      ViewPager2 cardGatePager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (cardGatePager == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both lookups succeed; a root of another type throws
      // ClassCastException here.
      return new CardGatePagerBinding((LinearLayout) rootView, cardGatePageIndicatorLayout,
          cardGatePager);
    }
    // Throws Resources.NotFoundException instead if rootView's resources cannot name the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
