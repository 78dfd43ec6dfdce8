/*
 * Binds the solar screen's fragment layout: a view pager, a tab layout, a divider under the tabs,
 * a dots indicator and a no-solar-found text. bind takes a root inflated elsewhere and finds five
 * children by id in a fixed order. It throws a NullPointerException naming the first missing id;
 * otherwise it wraps them, with the root cast to ConstraintLayout, in an immutable binding.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.view.AlarmRTLViewPager;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.android.view.PagingTabLayout;
import com.lorvirio.alarmmobile.android.view.ViewPagerIconsLayout;

public final class SolarFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPagerIconsLayout dotsLayout;

  @NonNull
  public final PagingTabLayout slidingTabs;

  @NonNull
  public final AlarmTextView solarNoSolarFoundText;

  /**
   * Typed as plain View, so bind accepts any view class under tabs_divider.
   */
  @NonNull
  public final View tabsDivider;

  @NonNull
  public final AlarmRTLViewPager viewPager;

  private SolarFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPagerIconsLayout dotsLayout, @NonNull PagingTabLayout slidingTabs,
      @NonNull AlarmTextView solarNoSolarFoundText, @NonNull View tabsDivider,
      @NonNull AlarmRTLViewPager viewPager) {
    this.rootView = rootView;
    this.dotsLayout = dotsLayout;
    this.slidingTabs = slidingTabs;
    this.solarNoSolarFoundText = solarNoSolarFoundText;
    this.tabsDivider = tabsDivider;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolarFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it.
    int id;
    missingId: {
      // This id is written in camelCase in the resources, unlike the snake_case ids below, and the
      // lookup must use it exactly.
      id = R.id.dotsLayout;
      ViewPagerIconsLayout dotsLayout = ViewBindings.findChildViewById(rootView, id);
      if (dotsLayout == null) {
        break missingId;
      }

      id = R.id.sliding_tabs;
      PagingTabLayout slidingTabs = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabs == null) {
        break missingId;
      }

      id = R.id.solar_no_solar_found_text;
      AlarmTextView solarNoSolarFoundText = ViewBindings.findChildViewById(rootView, id);
      if (solarNoSolarFoundText == null) {
        break missingId;
      }

      id = R.id.tabs_divider;
      // Found as a generic View; the divider's type is not checked, only that some view carries
      // the id.
      View tabsDivider = ViewBindings.findChildViewById(rootView, id);
      if (tabsDivider == null) {
        break missingId;
      }

      id = R.id.view_pager;
      AlarmRTLViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Built only when all five lookups returned views; the root must be a ConstraintLayout for
      // the cast.
      return new SolarFragmentBinding((ConstraintLayout) rootView, dotsLayout, slidingTabs,
          solarNoSolarFoundText, tabsDivider, viewPager);
    }
    // Only reached via a break, with id still set to the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
