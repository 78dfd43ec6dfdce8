/*
 * Binds the sliding history screen. Its CoordinatorLayout root holds the history list, its empty
 * text, a loading bar, a swipe-refresh layout, a filter panel with apply and cancel buttons, time
 * and type filter lists, and several overlay views. inflate builds the tree and passes it to bind,
 * which looks up fourteen children by id in a fixed order. The first child not found ends the
 * search, and a NullPointerException names its id. Only after every lookup succeeds are the root
 * cast and the private constructor called, so an instance never holds a null field.
 */
package app.ui.binding2;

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

import app.resources2.R;

import com.lorvirio.alarmmobile.commonui.view.AlarmButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmSwipeRefreshLayout;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;

public final class SlidingHistoryBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which narrows the return type to CoordinatorLayout.
   */
  private final CoordinatorLayout rootView;

  /**
   * Typed as plain View, so any view class under this id is accepted. The same holds for
   * historyShadowOverlay and viewOverlay.
   */
  public final View historyDisabledView;

  public final AlarmTextView historyEmptyText;

  public final AlarmButton historyFiltersApplyButton;

  /**
   * Typed as LinearLayout despite its name. The view under history_filters_button must be a
   * LinearLayout, or the assignment in bind throws ClassCastException.
   */
  public final LinearLayout historyFiltersButton;

  public final AlarmButton historyFiltersCancelButton;

  public final ImageView historyFiltersGlyph;

  public final FrameLayout historyFiltersList;

  public final ListView historyItemList;

  public final BrandedProgressBar historyLoadingProgressBar;

  public final View historyShadowOverlay;

  public final AlarmSwipeRefreshLayout historySwipeRefreshLayout;

  public final LinearLayout historyTimeFiltersList;

  public final LinearLayout historyTypeFiltersList;

  public final View viewOverlay;

  /**
   * Private, so every instance comes from bind with all fourteen views already checked for null.
   */
  private SlidingHistoryBinding(CoordinatorLayout rootView, View historyDisabledView,
      AlarmTextView historyEmptyText, AlarmButton historyFiltersApplyButton,
      LinearLayout historyFiltersButton, AlarmButton historyFiltersCancelButton,
      ImageView historyFiltersGlyph, FrameLayout historyFiltersList, ListView historyItemList,
      BrandedProgressBar historyLoadingProgressBar, View historyShadowOverlay,
      AlarmSwipeRefreshLayout historySwipeRefreshLayout, LinearLayout historyTimeFiltersList,
      LinearLayout historyTypeFiltersList, View viewOverlay) {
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
   * parent must be non-null when attachToParent is true, since addView is then called on it.
   */
  @NonNull
  public static SlidingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added below, because LayoutInflater.inflate returns parent instead
    // of the new view when asked to attach.
    View root = inflater.inflate(R.layout.sliding_history_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlidingHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before each lookup, so when a break leaves this block it holds the first
    // missing view's id. For example, if only history_item_list were absent, the seven lookups
    // before it pass and the error names history_item_list.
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
      // A view of another class under this id is not reported as missing. The assignment throws
      // ClassCastException instead, and the same applies to every typed lookup here.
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

      // The root cast comes last, so a layout whose root is not a CoordinatorLayout fails only
      // after every child has been found.
      return new SlidingHistoryBinding((CoordinatorLayout) rootView, historyDisabledView,
          historyEmptyText, historyFiltersApplyButton, historyFiltersButton,
          historyFiltersCancelButton, historyFiltersGlyph, historyFiltersList, historyItemList,
          historyLoadingProgressBar, historyShadowOverlay, historySwipeRefreshLayout,
          historyTimeFiltersList, historyTypeFiltersList, viewOverlay);
    }
    // Turns the numeric id into its resource name so the message is readable. An id unknown to the
    // resources makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
