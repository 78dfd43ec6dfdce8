/*
 * Wraps an already inflated LinearLayout and holds its TabMediatorLayout and ViewPager2, found by
 * id. bind checks the tab layout first and the pager second. It builds the binding only if both
 * exist, and otherwise throws a NullPointerException naming the first missing id.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import resources.R;

import com.lorvirio.alarmmobile.commonui.view.layout.TabMediatorLayout;

public final class WifiPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabMediatorLayout tabMediator;

  @NonNull
  public final ViewPager2 pager;

  private WifiPagerBinding(@NonNull LinearLayout rootView, @NonNull TabMediatorLayout tabMediator,
      @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.tabMediator = tabMediator;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiPagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if both views are absent the message names this id rather than the
      // pager's.
      id = R.id.card_wifi_page_indicator_layout;
      TabMediatorLayout tabMediator = ViewBindings.findChildViewById(rootView, id);
      if (tabMediator == null) {
        break missingId;
      }

      id = R.id.card_wifi_pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after both lookups pass. A root of another type fails
      // here with a ClassCastException.
      return new WifiPagerBinding((LinearLayout) rootView, tabMediator, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
