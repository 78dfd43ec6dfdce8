/*
 * Wraps the activity history fragment layout in an object holding typed references to its root
 * ConstraintLayout and six child views: a tab strip, a shadow, a tablet toolbar with its glyph, an
 * overlay and a ViewPager2. inflate builds the view tree and hands it to bind. bind looks up each
 * required child by id in a fixed order and builds the binding only when every one is found. A
 * missing child ends the lookup with a NullPointerException naming that id, so callers never get a
 * binding with null fields. The fields are final, and getRoot returns the same root each time.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.view.BrandedTabLayout;

public final class ActivityHistoryFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BrandedTabLayout activityHistoryTabLayout;

  @NonNull
  public final View activityHistoryTabShadow;

  @NonNull
  public final FrameLayout activityHistoryTabletToolbar;

  @NonNull
  public final ImageView activityHistoryTabletToolbarGlyph;

  @NonNull
  public final View activityHistoryViewOverlay;

  @NonNull
  public final ViewPager2 activityHistoryViewPager;

  private ActivityHistoryFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrandedTabLayout activityHistoryTabLayout, @NonNull View activityHistoryTabShadow,
      @NonNull FrameLayout activityHistoryTabletToolbar,
      @NonNull ImageView activityHistoryTabletToolbarGlyph, @NonNull View activityHistoryViewOverlay,
      @NonNull ViewPager2 activityHistoryViewPager) {
    this.rootView = rootView;
    this.activityHistoryTabLayout = activityHistoryTabLayout;
    this.activityHistoryTabShadow = activityHistoryTabShadow;
    this.activityHistoryTabletToolbar = activityHistoryTabletToolbar;
    this.activityHistoryTabletToolbarGlyph = activityHistoryTabletToolbarGlyph;
    this.activityHistoryViewOverlay = activityHistoryViewOverlay;
    this.activityHistoryViewPager = activityHistoryViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent forced to false, so the parent can still supply layout params
    // while the attach, if asked for, is done by hand below. When attachToParent is true the
    // parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_history_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on both paths, so a layout missing any required child fails here with the same
    // exception as a direct bind call.
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.activity_history_tab_layout;
      BrandedTabLayout activityHistoryTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityHistoryTabLayout == null) {
        break missingId;
      }

      id = R.id.activity_history_tab_shadow;
      View activityHistoryTabShadow = ViewBindings.findChildViewById(rootView, id);
      if (activityHistoryTabShadow == null) {
        break missingId;
      }

      id = R.id.activity_history_tablet_toolbar;
      FrameLayout activityHistoryTabletToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityHistoryTabletToolbar == null) {
        break missingId;
      }

      id = R.id.activity_history_tablet_toolbar_glyph;
      ImageView activityHistoryTabletToolbarGlyph = ViewBindings.findChildViewById(rootView, id);
      if (activityHistoryTabletToolbarGlyph == null) {
        break missingId;
      }

      id = R.id.activity_history_view_overlay;
      View activityHistoryViewOverlay = ViewBindings.findChildViewById(rootView, id);
      if (activityHistoryViewOverlay == null) {
        break missingId;
      }

      id = R.id.activity_history_view_pager;
      ViewPager2 activityHistoryViewPager = ViewBindings.findChildViewById(rootView, id);
      if (activityHistoryViewPager == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast throws ClassCastException if the
      // passed view is not a ConstraintLayout.
      return new ActivityHistoryFragmentBinding((ConstraintLayout) rootView,
          activityHistoryTabLayout, activityHistoryTabShadow, activityHistoryTabletToolbar,
          activityHistoryTabletToolbarGlyph, activityHistoryViewOverlay, activityHistoryViewPager);
    }
    // Turns the int id of the first missing view back into its resource name, so the message names
    // the view that failed rather than a number. For example, if the tablet toolbar lookup came
    // back null, the name ends in id/activity_history_tablet_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
