/*
 * Wraps an already-inflated water card whose root is a LinearLayout, holding a page-indicator
 * layout, a ViewPager2 and a RecyclerView. bind looks up the three ids in that order, throws
 * NullPointerException naming the first one absent, and otherwise passes them to the private
 * constructor. With only bind on offer, the caller inflates the tree before wrapping it.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lorvirio.alarmmobile.android.R;

public final class CardWaterV2FragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardWaterV2PageIndicatorLayout;

  /**
   * Both the pager and the recycler view below are required: bind fails if either id is absent,
   * even if a caller uses only one of them.
   */
  @NonNull
  public final ViewPager2 cardWaterV2Pager;

  @NonNull
  public final RecyclerView cardWaterV2RecyclerView;

  private CardWaterV2FragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardWaterV2PageIndicatorLayout, @NonNull ViewPager2 cardWaterV2Pager,
      @NonNull RecyclerView cardWaterV2RecyclerView) {
    this.rootView = rootView;
    this.cardWaterV2PageIndicatorLayout = cardWaterV2PageIndicatorLayout;
    this.cardWaterV2Pager = cardWaterV2Pager;
    this.cardWaterV2RecyclerView = cardWaterV2RecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardWaterV2FragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_water_v2_page_indicator_layout;
      LinearLayout cardWaterV2PageIndicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardWaterV2PageIndicatorLayout == null) {
        break missingId;
      }

      id = R.id.card_water_v2_pager;
      // If a view with this id exists but is not a ViewPager2, the generic lookup's cast throws
      // ClassCastException instead.
      ViewPager2 cardWaterV2Pager = ViewBindings.findChildViewById(rootView, id);
      if (cardWaterV2Pager == null) {
        break missingId;
      }

      id = R.id.card_water_v2_recycler_view;
      RecyclerView cardWaterV2RecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cardWaterV2RecyclerView == null) {
        break missingId;
      }

      return new CardWaterV2FragmentBinding((LinearLayout) rootView,
          cardWaterV2PageIndicatorLayout, cardWaterV2Pager, cardWaterV2RecyclerView);
    }
    // id still holds the lookup that failed; for example, with only the recycler view absent, the
    // message ends with :id/card_water_v2_recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
