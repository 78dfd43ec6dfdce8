/*
 * Binds an already inflated view tree for the cars screen. bind looks up four child views by ID in
 * turn and returns a binding holding them, or throws an exception naming the first ID it could not
 * find. There is no inflate method here, so callers supply the root view, which must be a
 * RelativeLayout.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import androidx.viewpager2.widget.ViewPager2;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.android.view.BrandedTabLayout;

public final class CarsFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager2 carPager;

  @NonNull
  public final FrameLayout carPagerContainer;

  @NonNull
  public final AlarmTextView noCarsPlaceholder;

  @NonNull
  public final BrandedTabLayout slidingTabLayout;

  private CarsFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager2 carPager, @NonNull FrameLayout carPagerContainer,
      @NonNull AlarmTextView noCarsPlaceholder, @NonNull BrandedTabLayout slidingTabLayout) {
    this.rootView = rootView;
    this.carPager = carPager;
    this.carPagerContainer = carPagerContainer;
    this.noCarsPlaceholder = noCarsPlaceholder;
    this.slidingTabLayout = slidingTabLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and reaches the throw with id still set to the
    // ID whose lookup returned null.
    missingId: {
      id = R.id.car_pager;
      // findChildViewById searches the root's descendants but not the root itself, and returns
      // null rather than throwing when nothing matches.
      ViewPager2 carPager = ViewBindings.findChildViewById(rootView, id);
      if (carPager == null) {
        break missingId;
      }

      id = R.id.car_pager_container;
      FrameLayout carPagerContainer = ViewBindings.findChildViewById(rootView, id);
      if (carPagerContainer == null) {
        break missingId;
      }

      id = R.id.no_cars_placeholder;
      AlarmTextView noCarsPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (noCarsPlaceholder == null) {
        break missingId;
      }

      id = R.id.sliding_tab_layout;
      BrandedTabLayout slidingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabLayout == null) {
        break missingId;
      }

      return new CarsFragmentBinding((RelativeLayout) rootView, carPager, carPagerContainer,
          noCarsPlaceholder, slidingTabLayout);
    }
    // For example, a layout without sliding_tab_layout fails here with a message ending in
    // ":id/sliding_tab_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
