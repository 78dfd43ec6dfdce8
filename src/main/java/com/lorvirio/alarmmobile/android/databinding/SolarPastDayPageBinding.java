/*
 * Binds one past-day page of the solar screen. Its root is a swipe-refresh layout holding a scroll
 * view and a linear layout with a title, a y-axis label, a divider and three included layouts.
 * inflate builds the page from solar_past_day_page and calls bind. bind resolves each child by id,
 * and wraps the three includes in their own bindings: SolarChartLayoutBinding,
 * SolarSavingsLayoutBinding and SolarTotalLayoutBinding. Any nested bind can throw for its own
 * missing views, and this bind throws a NullPointerException naming the first missing id of its
 * own.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmSwipeRefreshLayout;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class SolarPastDayPageBinding implements ViewBinding {
  @NonNull
  private final AlarmSwipeRefreshLayout rootView;

  @NonNull
  public final SolarChartLayoutBinding chartContainer;

  @NonNull
  public final View graphDivider;

  @NonNull
  public final LinearLayout pageContainerLinearLayout;

  @NonNull
  public final ScrollView pageContainerScrollView;

  @NonNull
  public final SolarSavingsLayoutBinding solarSavingsLayout;

  @NonNull
  public final SolarTotalLayoutBinding solarTotalLayout;

  /**
   * Refers to the same object as rootView; it is taken from the root itself rather than looked up
   * as a child.
   */
  @NonNull
  public final AlarmSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AlarmTextView title;

  @NonNull
  public final AlarmTextView yAxisLabel;

  private SolarPastDayPageBinding(@NonNull AlarmSwipeRefreshLayout rootView,
      @NonNull SolarChartLayoutBinding chartContainer, @NonNull View graphDivider,
      @NonNull LinearLayout pageContainerLinearLayout, @NonNull ScrollView pageContainerScrollView,
      @NonNull SolarSavingsLayoutBinding solarSavingsLayout,
      @NonNull SolarTotalLayoutBinding solarTotalLayout,
      @NonNull AlarmSwipeRefreshLayout swipeRefreshLayout, @NonNull AlarmTextView title,
      @NonNull AlarmTextView yAxisLabel) {
    this.rootView = rootView;
    this.chartContainer = chartContainer;
    this.graphDivider = graphDivider;
    this.pageContainerLinearLayout = pageContainerLinearLayout;
    this.pageContainerScrollView = pageContainerScrollView;
    this.solarSavingsLayout = solarSavingsLayout;
    this.solarTotalLayout = solarTotalLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.title = title;
    this.yAxisLabel = yAxisLabel;
  }

  @Override
  @NonNull
  public AlarmSwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form: no parent and no attaching, so the page gets no parent layout params at
   * inflation.
   */
  @NonNull
  public static SolarPastDayPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolarPastDayPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the page root itself; with a null parent and
    // attachToParent true, addView below would be called on null.
    View root = inflater.inflate(R.layout.solar_past_day_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolarPastDayPageBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it.
    int id;
    missingId: {
      id = R.id.chart_container;
      View chartContainer = ViewBindings.findChildViewById(rootView, id);
      if (chartContainer == null) {
        break missingId;
      }
      // Delegates to the chart binding, whose own missing-view exception stops this bind before
      // graph_divider is checked.
      SolarChartLayoutBinding binding_chartContainer = SolarChartLayoutBinding.bind(chartContainer);

      id = R.id.graph_divider;
      View graphDivider = ViewBindings.findChildViewById(rootView, id);
      if (graphDivider == null) {
        break missingId;
      }

      id = R.id.page_container_linear_layout;
      LinearLayout pageContainerLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageContainerLinearLayout == null) {
        break missingId;
      }

      id = R.id.page_container_scroll_view;
      ScrollView pageContainerScrollView = ViewBindings.findChildViewById(rootView, id);
      if (pageContainerScrollView == null) {
        break missingId;
      }

      id = R.id.solar_savings_layout;
      View solarSavingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (solarSavingsLayout == null) {
        break missingId;
      }
      // Savings and total includes are bound in turn; each nested bind checks only the views
      // inside its include.
      SolarSavingsLayoutBinding binding_solarSavingsLayout = SolarSavingsLayoutBinding.bind(solarSavingsLayout);

      id = R.id.solar_total_layout;
      View solarTotalLayout = ViewBindings.findChildViewById(rootView, id);
      if (solarTotalLayout == null) {
        break missingId;
      }
      SolarTotalLayoutBinding binding_solarTotalLayout = SolarTotalLayoutBinding.bind(solarTotalLayout);

      // findChildViewById only searches below the root, so the root-level swipe layout is obtained
      // by casting. A root that is not an AlarmSwipeRefreshLayout throws ClassCastException here,
      // part way through the lookups.
      AlarmSwipeRefreshLayout swipeRefreshLayout = (AlarmSwipeRefreshLayout) rootView;

      id = R.id.title;
      AlarmTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.y_axis_label;
      AlarmTextView yAxisLabel = ViewBindings.findChildViewById(rootView, id);
      if (yAxisLabel == null) {
        break missingId;
      }

      // Reached only after every lookup and every nested bind succeeded.
      return new SolarPastDayPageBinding((AlarmSwipeRefreshLayout) rootView, binding_chartContainer,
          graphDivider, pageContainerLinearLayout, pageContainerScrollView,
          binding_solarSavingsLayout, binding_solarTotalLayout, swipeRefreshLayout, title,
          yAxisLabel);
    }
    // id names the last lookup attempted, which is the one whose null result caused the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
