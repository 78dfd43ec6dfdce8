/*
 * Holds typed references to the views of the activity_history_categorized_filters_fragment layout,
 * so callers do not need to look each view up by id. Either inflate overload reads the layout and
 * hands the new root to bind. bind looks up ten child ids in a fixed order and wraps the two
 * include roots in their own bindings. It builds the instance only when every view was found.
 * Every field is final and set once by the private constructor, so a binding stays tied to the one
 * view tree it was built from.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.binding2.QuickFilterBinding;
import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.view.DefaultButton;
import com.lorvirio.alarmmobile.commonui.view.ActionButton;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;
import com.lorvirio.alarmmobile.commonui.view.ToolbarTextView;

/**
 * The categorized activity filters screen: tablet toolbar, filter list, timeframe section, quick filter name and the apply and clear buttons.
 */
public final class ActivityHistoryCategorizedFiltersFragmentBinding implements ViewBinding {
  /**
   * The same view that bind was called with, cast to FrameLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ToolbarTextView activityHistoryFiltersTabletToolbar;

  @NonNull
  public final View activityHistoryFiltersTabletToolbarShadow;

  @NonNull
  public final ActionButton applyButton;

  @NonNull
  public final DefaultButton activityHistoryFiltersClearButton;

  @NonNull
  public final BrandedProgressBar activityHistoryFiltersSpinner;

  @NonNull
  public final View activityHistoryFiltersViewOverlay;

  @NonNull
  public final RecyclerView featureRecyclerView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Wraps the view with id time_frame; QuickFilterBinding.bind already resolved that view's own
   * children when this binding was built.
   */
  @NonNull
  public final QuickFilterBinding timeFrame;

  /**
   * Wraps the time_frame_content view; ActivityHistoryTimeFrameBinding.bind already resolved its
   * radio group and nested date range views.
   */
  @NonNull
  public final ActivityHistoryTimeFrameBinding timeFrameContent;

  /**
   * Private, so instances come only from bind, which has already checked that none of the
   * arguments is null.
   */
  private ActivityHistoryCategorizedFiltersFragmentBinding(@NonNull FrameLayout rootView, @NonNull ToolbarTextView activityHistoryFiltersTabletToolbar, @NonNull View activityHistoryFiltersTabletToolbarShadow, @NonNull ActionButton applyButton, @NonNull DefaultButton activityHistoryFiltersClearButton, @NonNull BrandedProgressBar activityHistoryFiltersSpinner, @NonNull View activityHistoryFiltersViewOverlay, @NonNull RecyclerView featureRecyclerView, @NonNull NestedScrollView nestedScrollView, @NonNull QuickFilterBinding timeFrame, @NonNull ActivityHistoryTimeFrameBinding timeFrameContent) {
    this.rootView = rootView;
    this.activityHistoryFiltersTabletToolbar = activityHistoryFiltersTabletToolbar;
    this.activityHistoryFiltersTabletToolbarShadow = activityHistoryFiltersTabletToolbarShadow;
    this.applyButton = applyButton;
    this.activityHistoryFiltersClearButton = activityHistoryFiltersClearButton;
    this.activityHistoryFiltersSpinner = activityHistoryFiltersSpinner;
    this.activityHistoryFiltersViewOverlay = activityHistoryFiltersViewOverlay;
    this.featureRecyclerView = featureRecyclerView;
    this.nestedScrollView = nestedScrollView;
    this.timeFrame = timeFrame;
    this.timeFrameContent = timeFrameContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryCategorizedFiltersFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to size the root against, so layout parameters on
    // the layout's root element are not applied until a caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryCategorizedFiltersFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters of the parent's type; attaching
    // is done by hand below, and bind works on the root either way.
    View root = inflater.inflate(R.layout.activity_history_categorized_filters_fragment, parent, false);
    // A true flag with a null parent throws a NullPointerException here, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryCategorizedFiltersFragmentBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after a break it names exactly the view that
    // was missing.
    int id;
    // Each lookup breaks out of this labelled block on null, which skips the constructor and falls
    // through to the throw. For example, if apply_button is absent, the third check breaks with id
    // still set to apply_button, and the later ids are never looked up.
    missingId: {
      id = R.id.activity_history_filters_tablet_toolbar;
      ToolbarTextView activityHistoryFiltersTabletToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityHistoryFiltersTabletToolbar == null) {
        break missingId;
      }

      id = R.id.activity_history_filters_tablet_toolbar_shadow;
      View activityHistoryFiltersTabletToolbarShadow = ViewBindings.findChildViewById(rootView, id);
      if (activityHistoryFiltersTabletToolbarShadow == null) {
        break missingId;
      }

      id = R.id.apply_button;
      ActionButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.activity_history_filters_clear_button;
      DefaultButton activityHistoryFiltersClearButton = ViewBindings.findChildViewById(rootView, id);
      if (activityHistoryFiltersClearButton == null) {
        break missingId;
      }

      id = R.id.activity_history_filters_spinner;
      BrandedProgressBar activityHistoryFiltersSpinner = ViewBindings.findChildViewById(rootView, id);
      if (activityHistoryFiltersSpinner == null) {
        break missingId;
      }

      id = R.id.activity_history_filters_view_overlay;
      View activityHistoryFiltersViewOverlay = ViewBindings.findChildViewById(rootView, id);
      if (activityHistoryFiltersViewOverlay == null) {
        break missingId;
      }

      id = R.id.feature_recycler_view;
      RecyclerView featureRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (featureRecyclerView == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.time_frame;
      View timeFrame = ViewBindings.findChildViewById(rootView, id);
      if (timeFrame == null) {
        break missingId;
      }
      // This nested bind runs before time_frame_content is looked up, so a view missing inside the
      // include fails in QuickFilterBinding.bind with that layout's id in the message.
      QuickFilterBinding binding_timeFrame = QuickFilterBinding.bind(timeFrame);

      id = R.id.time_frame_content;
      View timeFrameContent = ViewBindings.findChildViewById(rootView, id);
      if (timeFrameContent == null) {
        break missingId;
      }
      ActivityHistoryTimeFrameBinding binding_timeFrameContent = ActivityHistoryTimeFrameBinding.bind(timeFrameContent);

      // The cast throws ClassCastException if bind is handed a root that is not a FrameLayout,
      // even when every child was found.
      return new ActivityHistoryCategorizedFiltersFragmentBinding((FrameLayout) rootView, activityHistoryFiltersTabletToolbar, activityHistoryFiltersTabletToolbarShadow, applyButton, activityHistoryFiltersClearButton, activityHistoryFiltersSpinner, activityHistoryFiltersViewOverlay, featureRecyclerView, nestedScrollView, binding_timeFrame, binding_timeFrameContent);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
