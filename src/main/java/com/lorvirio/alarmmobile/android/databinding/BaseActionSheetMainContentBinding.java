/*
 * Binds the main_content layout and has no inflate method of its own; BaseActionSheetBinding calls
 * bind with the main_content view it finds in its own layout. The root ConstraintLayout also
 * serves as the mainContent field. The pager and its tab indicator are resolved by id, and bind
 * fails on the first one that is absent.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lorvirio.alarmmobile.android.R;
import com.google.android.material.tabs.TabLayout;

public final class BaseActionSheetMainContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind fills both from the one cast.
   */
  @NonNull
  public final ConstraintLayout mainContent;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TabLayout viewPagerIndicator;

  private BaseActionSheetMainContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mainContent, @NonNull ViewPager2 viewPager,
      @NonNull TabLayout viewPagerIndicator) {
    this.rootView = rootView;
    this.mainContent = mainContent;
    this.viewPager = viewPager;
    this.viewPagerIndicator = viewPagerIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseActionSheetMainContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is used directly instead of being looked up, so this step can never break out of
      // the block; a root of another class throws ClassCastException.
      ConstraintLayout mainContent = (ConstraintLayout) rootView;

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_pager_indicator;
      TabLayout viewPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerIndicator == null) {
        break missingId;
      }

      return new BaseActionSheetMainContentBinding((ConstraintLayout) rootView, mainContent,
          viewPager, viewPagerIndicator);
    }
    // id holds whichever of view_pager or view_pager_indicator failed; they are checked in that
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
