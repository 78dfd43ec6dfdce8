/*
 * Wraps the sliding_history_fragment layout, whose root is a CoordinatorLayout, and exposes
 * fourteen child views as typed fields. These are the history list with its swipe-refresh
 * container, empty text and progress bar, the filter button, glyph and lists with apply and cancel
 * buttons, a disabled view and two overlays. inflate creates the tree from the layout and passes
 * it straight to bind. bind looks each child up by id in a fixed order and stops at the first
 * absent one with a NullPointerException naming it. Otherwise it builds the instance through the
 * private constructor, so every public field holds a view.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmSwipeRefreshLayout;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;

public final class SlidingHistoryFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final View historyDisabledView;

  @NonNull
  public final AlarmTextView historyEmptyText;

  @NonNull
  public final AlarmButton historyFiltersApplyButton;

  @NonNull
  public final LinearLayout historyFiltersButton;

  @NonNull
  public final AlarmButton historyFiltersCancelButton;

  @NonNull
  public final ImageView historyFiltersGlyph;

  @NonNull
  public final FrameLayout historyFiltersList;

  @NonNull
  public final ListView historyItemList;

  @NonNull
  public final BrandedProgressBar historyLoadingProgressBar;

  @NonNull
  public final View historyShadowOverlay;

  /**
   * Unlike the swipe layout in RaldeToFragmentBinding, this one is a child found by id, not the
   * root, so it is a separate object from rootView.
   */
  @NonNull
  public final AlarmSwipeRefreshLayout historySwipeRefreshLayout;

  @NonNull
  public final LinearLayout historyTimeFiltersList;

  @NonNull
  public final LinearLayout historyTypeFiltersList;

  @NonNull
  public final View viewOverlay;

  /**
   * Private; bind is its only caller and passes a checked non-null view for each of the fifteen
   * parameters, the root plus fourteen children.
   */
  private SlidingHistoryFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull View historyDisabledView, @NonNull AlarmTextView historyEmptyText,
      @NonNull AlarmButton historyFiltersApplyButton, @NonNull LinearLayout historyFiltersButton,
      @NonNull AlarmButton historyFiltersCancelButton, @NonNull ImageView historyFiltersGlyph,
      @NonNull FrameLayout historyFiltersList, @NonNull ListView historyItemList,
      @NonNull BrandedProgressBar historyLoadingProgressBar, @NonNull View historyShadowOverlay,
      @NonNull AlarmSwipeRefreshLayout historySwipeRefreshLayout,
      @NonNull LinearLayout historyTimeFiltersList, @NonNull LinearLayout historyTypeFiltersList,
      @NonNull View viewOverlay) {
    this.rootView = rootView;
    this.historyDisabledView = historyDisabledView;
    this.historyEmptyText = historyEmptyText;
    this.historyFiltersApplyButton = historyFiltersApplyButton;
    this.historyFiltersButton = historyFiltersButton;
    this.historyFiltersCancelButton = historyFiltersCancelButton;
    this.historyFiltersGlyph = historyFiltersGlyph;
    this.historyFiltersList = historyFiltersList;
    this.historyItemList = historyItemList;
    this.historyLoadingProgressBar = historyLoadingProgressBar;
    this.historyShadowOverlay = historyShadowOverlay;
    this.historySwipeRefreshLayout = historySwipeRefreshLayout;
    this.historyTimeFiltersList = historyTimeFiltersList;
    this.historyTypeFiltersList = historyTypeFiltersList;
    this.viewOverlay = viewOverlay;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With attachToParent true, the root is added to parent before bind runs, so if bind throws, the
   * view stays attached to parent.
   */
  @NonNull
  public static SlidingHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so layout params come from parent
    // while the addView call below does the attaching itself.
    View root = inflater.inflate(R.layout.sliding_history_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlidingHistoryFragmentBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    // A break jumps past the return straight to the throw, with id still holding the value of the
    // lookup that failed; the block cannot finish normally because it ends in a return.
    missingId: {
      id = R.id.history_disabled_view;
      View historyDisabledView = ViewBindings.findChildViewById(rootView, id);
      if (historyDisabledView == null) {
        break missingId;
      }

      id = R.id.history_empty_text;
      AlarmTextView historyEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (historyEmptyText == null) {
        break missingId;
      }

      id = R.id.history_filters_apply_button;
      AlarmButton historyFiltersApplyButton = ViewBindings.findChildViewById(rootView, id);
      if (historyFiltersApplyButton == null) {
        break missingId;
      }

      id = R.id.history_filters_button;
      LinearLayout historyFiltersButton = ViewBindings.findChildViewById(rootView, id);
      if (historyFiltersButton == null) {
        break missingId;
      }

      id = R.id.history_filters_cancel_button;
      AlarmButton historyFiltersCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (historyFiltersCancelButton == null) {
        break missingId;
      }

      id = R.id.history_filters_glyph;
      ImageView historyFiltersGlyph = ViewBindings.findChildViewById(rootView, id);
      if (historyFiltersGlyph == null) {
        break missingId;
      }

      id = R.id.history_filters_list;
      FrameLayout historyFiltersList = ViewBindings.findChildViewById(rootView, id);
      if (historyFiltersList == null) {
        break missingId;
      }

      id = R.id.history_item_list;
      ListView historyItemList = ViewBindings.findChildViewById(rootView, id);
      if (historyItemList == null) {
        break missingId;
      }

      id = R.id.history_loading_progress_bar;
      BrandedProgressBar historyLoadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (historyLoadingProgressBar == null) {
        break missingId;
      }

      id = R.id.history_shadow_overlay;
      View historyShadowOverlay = ViewBindings.findChildViewById(rootView, id);
      if (historyShadowOverlay == null) {
        break missingId;
      }

      id = R.id.history_swipe_refresh_layout;
      // Lookups run in this fixed order, so with both history_swipe_refresh_layout and
      // view_overlay absent, the error names history_swipe_refresh_layout.
      AlarmSwipeRefreshLayout historySwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (historySwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.history_time_filters_list;
      LinearLayout historyTimeFiltersList = ViewBindings.findChildViewById(rootView, id);
      if (historyTimeFiltersList == null) {
        break missingId;
      }

      id = R.id.history_type_filters_list;
      LinearLayout historyTypeFiltersList = ViewBindings.findChildViewById(rootView, id);
      if (historyTypeFiltersList == null) {
        break missingId;
      }

      id = R.id.view_overlay;
      View viewOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewOverlay == null) {
        break missingId;
      }

      // The root is cast only here, after all fourteen lookups; a root that is not a
      // CoordinatorLayout then fails with ClassCastException.
      return new SlidingHistoryFragmentBinding((CoordinatorLayout) rootView, historyDisabledView,
          historyEmptyText, historyFiltersApplyButton, historyFiltersButton,
          historyFiltersCancelButton, historyFiltersGlyph, historyFiltersList, historyItemList,
          historyLoadingProgressBar, historyShadowOverlay, historySwipeRefreshLayout,
          historyTimeFiltersList, historyTypeFiltersList, viewOverlay);
    }
    // getResourceName gives the full package:type/entry name, for example one ending in
    // id/view_overlay, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
