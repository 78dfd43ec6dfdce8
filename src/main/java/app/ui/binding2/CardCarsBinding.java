/*
 * Binds a LinearLayout-rooted cars card to its tab indicator, ViewPager2 and Compose header
 * container. bind looks each child up by id in a fixed order and hands them, with the cast root,
 * to the private constructor, which only stores them. bind takes an already inflated root, and
 * getRoot returns that same view.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lorvirio.alarmmobile.commonui.view.layout.TabMediatorLayout;
import app.resources2.ViewIds;

public final class CardCarsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabMediatorLayout tabMediatorLayout;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final ComposeView headerTroubleContainer;

  private CardCarsBinding(@NonNull LinearLayout rootView,
      @NonNull TabMediatorLayout tabMediatorLayout, @NonNull ViewPager2 pager,
      @NonNull ComposeView headerTroubleContainer) {
    this.rootView = rootView;
    this.tabMediatorLayout = tabMediatorLayout;
    this.pager = pager;
    this.headerTroubleContainer = headerTroubleContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Checks run indicator, pager, then header container, and the first null stops the search. With
   * both the pager and the header missing, only the pager id is reported.
   */
  @NonNull
  public static CardCarsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error below.
    int id;
    missingId: {
      id = ViewIds.card_cars_page_indicator_layout;
      TabMediatorLayout tabMediatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabMediatorLayout == null) {
        break missingId;
      }

      id = ViewIds.card_cars_pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = ViewIds.card_header_trouble_container;
      ComposeView headerTroubleContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerTroubleContainer == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a wrong root type shows up as a ClassCastException,
      // not as a missing view.
      return new CardCarsBinding((LinearLayout) rootView, tabMediatorLayout, pager,
          headerTroubleContainer);
    }
    // The name is resolved only on the failure path, so a successful bind does no resource-name
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
