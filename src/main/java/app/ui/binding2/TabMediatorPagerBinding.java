/*
 * Binds an inflated LinearLayout that holds a page indicator and a ViewPager2. It exposes both,
 * plus the root itself as contentLayout. bind resolves the indicator and then the pager. It throws
 * a NullPointerException naming the first id not found, and only after that does it cast the root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.lorvirio.alarmmobile.commonui.view.layout.TabMediatorLayout;

import app.resources2.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TabMediatorPagerBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TabMediatorLayout cardActionSetsPageIndicatorLayout;

  public final ViewPager2 cardActionSetsPager;

  /**
   * The same object as the root; getRoot and contentLayout return the same view.
   */
  public final LinearLayout contentLayout;

  private TabMediatorPagerBinding(LinearLayout rootView,
      TabMediatorLayout cardActionSetsPageIndicatorLayout,
      ViewPager2 cardActionSetsPager, LinearLayout contentLayout) {
    this.rootView = rootView;
    this.cardActionSetsPageIndicatorLayout = cardActionSetsPageIndicatorLayout;
    this.cardActionSetsPager = cardActionSetsPager;
    this.contentLayout = contentLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * When both children are missing, only card_action_sets_page_indicator_layout is reported,
   * because the pager lookup is skipped after the break.
   */
  public static TabMediatorPagerBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.card_action_sets_page_indicator_layout;
      TabMediatorLayout cardActionSetsPageIndicatorLayout = (TabMediatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardActionSetsPageIndicatorLayout == null) {
        break missingId;
      }

      id = R.id.card_action_sets_pager;
      ViewPager2 cardActionSetsPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (cardActionSetsPager == null) {
        break missingId;
      }

      // The cast comes after the lookups, so missing children are reported before a wrong root
      // type, which then fails here with ClassCastException.
      LinearLayout contentLayout = (LinearLayout) rootView;

      return new TabMediatorPagerBinding((LinearLayout) rootView,
          cardActionSetsPageIndicatorLayout, cardActionSetsPager, contentLayout);
    }
    // Throws Resources.NotFoundException instead if rootView's resources cannot name the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
