/*
 * Wraps an already-inflated wifi card whose root is a LinearLayout, exposing a page-indicator
 * layout and a ViewPager2. bind looks up both ids, the indicator first, and throws
 * NullPointerException naming the first one absent; as only bind is offered, the caller inflates
 * the tree beforehand.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lorvirio.alarmmobile.android.R;

public final class CardWifiFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardWifiPageIndicatorLayout;

  @NonNull
  public final ViewPager2 cardWifiPager;

  private CardWifiFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardWifiPageIndicatorLayout, @NonNull ViewPager2 cardWifiPager) {
    this.rootView = rootView;
    this.cardWifiPageIndicatorLayout = cardWifiPageIndicatorLayout;
    this.cardWifiPager = cardWifiPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardWifiFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_wifi_page_indicator_layout;
      // A view with this id but of another class makes the generic lookup's cast throw
      // ClassCastException.
      LinearLayout cardWifiPageIndicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardWifiPageIndicatorLayout == null) {
        break missingId;
      }

      id = R.id.card_wifi_pager;
      ViewPager2 cardWifiPager = ViewBindings.findChildViewById(rootView, id);
      if (cardWifiPager == null) {
        break missingId;
      }

      return new CardWifiFragmentBinding((LinearLayout) rootView, cardWifiPageIndicatorLayout,
          cardWifiPager);
    }
    // If only the pager is absent, id holds R.id.card_wifi_pager and the message ends with
    // :id/card_wifi_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
