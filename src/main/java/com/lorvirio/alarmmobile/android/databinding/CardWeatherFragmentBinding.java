/*
 * Wraps an already-inflated weather card whose root is a LinearLayout, exposing a page-indicator
 * layout and a ViewPager2. bind finds both ids in order and throws NullPointerException naming the
 * first absent one; the caller must inflate the tree itself, as no inflate method is offered.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lorvirio.alarmmobile.android.R;

public final class CardWeatherFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardWeatherPageIndicatorLayout;

  @NonNull
  public final ViewPager2 cardWeatherPager;

  private CardWeatherFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardWeatherPageIndicatorLayout, @NonNull ViewPager2 cardWeatherPager) {
    this.rootView = rootView;
    this.cardWeatherPageIndicatorLayout = cardWeatherPageIndicatorLayout;
    this.cardWeatherPager = cardWeatherPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardWeatherFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked before the pager, so if both are absent the message names the indicator layout.
      id = R.id.card_weather_page_indicator_layout;
      LinearLayout cardWeatherPageIndicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardWeatherPageIndicatorLayout == null) {
        break missingId;
      }

      id = R.id.card_weather_pager;
      ViewPager2 cardWeatherPager = ViewBindings.findChildViewById(rootView, id);
      if (cardWeatherPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the supplied root is not a LinearLayout.
      return new CardWeatherFragmentBinding((LinearLayout) rootView, cardWeatherPageIndicatorLayout,
          cardWeatherPager);
    }
    // The resource name gives the failing id in package:type/entry form rather than as a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
