/*
 * Binds a LinearLayout-rooted hierarchy holding a page indicator LinearLayout and a ViewPager2.
 * bind looks up both children by id and throws a NullPointerException with the resource name of
 * the first absent one. Otherwise it returns a binding over the root and both views.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lorvirio.alarmmobile.android.R;

public final class CardJalnoLioLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardJalnoLioPageIndicatorLayout;

  @NonNull
  public final ViewPager2 cardJalnoLioPager;

  private CardJalnoLioLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardJalnoLioPageIndicatorLayout,
      @NonNull ViewPager2 cardJalnoLioPager) {
    this.rootView = rootView;
    this.cardJalnoLioPageIndicatorLayout = cardJalnoLioPageIndicatorLayout;
    this.cardJalnoLioPager = cardJalnoLioPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardJalnoLioLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The two fields are filled from the views with ids card_garage_doors_page_indicator_layout
      // and card_garage_doors_pager, so a layout bound here must contain views with those ids. id
      // keeps the one that failed.
      id = R.id.card_garage_doors_page_indicator_layout;
      LinearLayout cardJalnoLioPageIndicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardJalnoLioPageIndicatorLayout == null) {
        break missingId;
      }

      id = R.id.card_garage_doors_pager;
      ViewPager2 cardJalnoLioPager = ViewBindings.findChildViewById(rootView, id);
      if (cardJalnoLioPager == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new CardJalnoLioLayoutBinding((LinearLayout) rootView,
          cardJalnoLioPageIndicatorLayout, cardJalnoLioPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
