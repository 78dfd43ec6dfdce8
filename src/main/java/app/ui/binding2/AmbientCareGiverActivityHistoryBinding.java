/*
 * Wraps an inflated activity history layout whose root is a ScrollView, with typed references to
 * its title, tips area, bar chart, average and selected-day step texts and a guideline. inflate
 * builds the view tree from the layout resource and hands it to bind. bind looks up each required
 * child by id in a fixed order and fails on the first one that is absent. The tips view found
 * during binding is also wrapped in a nested TipsBinding. Every reference is final and set once in
 * the private constructor, so an instance can only be obtained through inflate or bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R2;

import com.lorvirio.alarmmobile.android.view.chart.AlarmBarChart;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

/**
 * ViewBinding for the ambient_care_giver_activity_history_fragment layout.
 */
@SuppressWarnings("all")
public final class AmbientCareGiverActivityHistoryBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the passed view to ScrollView, so a layout with another root
   * type fails with ClassCastException instead of binding.
   */
  @NonNull
  private final ScrollView root;

  @NonNull
  public final View activityTips;

  /**
   * Nested binding built during bind from a view found by id, so its parts are reached through
   * this field rather than through lookups of their own.
   */
  @NonNull
  public final TipsBinding tipsBinding;

  @NonNull
  public final AlarmTextView activityTitle;

  @NonNull
  public final View averageStepsContainer;

  @NonNull
  public final AlarmTextView averageText;

  @NonNull
  public final AlarmBarChart barChart;

  /**
   * Holds the same object as root, because bind assigns the cast root view here. It is public
   * access to the scroll container that getRoot also returns.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AlarmTextView selectedDay;

  @NonNull
  public final View selectedDayStepsContainer;

  @NonNull
  public final AlarmTextView stepsAverage;

  @NonNull
  public final AlarmTextView stepsAverageLabel;

  @NonNull
  public final AlarmTextView stepsLabel;

  @NonNull
  public final AlarmTextView stepsValue;

  @NonNull
  public final Guideline verticalCenterGuideline;

  private AmbientCareGiverActivityHistoryBinding(@NonNull ScrollView root,
      @NonNull View activityTips, @NonNull TipsBinding tipsBinding,
      @NonNull AlarmTextView activityTitle, @NonNull View averageStepsContainer,
      @NonNull AlarmTextView averageText, @NonNull AlarmBarChart barChart,
      @NonNull ScrollView scrollView, @NonNull AlarmTextView selectedDay,
      @NonNull View selectedDayStepsContainer, @NonNull AlarmTextView stepsAverage,
      @NonNull AlarmTextView stepsAverageLabel, @NonNull AlarmTextView stepsLabel,
      @NonNull AlarmTextView stepsValue, @NonNull Guideline verticalCenterGuideline) {
    this.root = root;
    this.activityTips = activityTips;
    this.tipsBinding = tipsBinding;
    this.activityTitle = activityTitle;
    this.averageStepsContainer = averageStepsContainer;
    this.averageText = averageText;
    this.barChart = barChart;
    this.scrollView = scrollView;
    this.selectedDay = selectedDay;
    this.selectedDayStepsContainer = selectedDayStepsContainer;
    this.stepsAverage = stepsAverage;
    this.stepsAverageLabel = stepsAverageLabel;
    this.stepsLabel = stepsLabel;
    this.stepsValue = stepsValue;
    this.verticalCenterGuideline = verticalCenterGuideline;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  /**
   * Inflates the layout and binds it in one step. parent may be null only when attachToParent is
   * false, because addView is called on parent directly when it is true.
   */
  @NonNull
  public static AmbientCareGiverActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still uses parent for layout params but returns the
    // layout's own root, which bind needs to cast. Attaching here instead would return parent.
    View root = inflater.inflate(R2.LayoutIds.ambient_care_giver_activity_history_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds a binding over an already inflated view by searching rootView's descendants with
   * ViewBindings.findChildViewById. A view of the wrong class under one of these ids fails with
   * ClassCastException at its cast. A missing view ends in the NullPointerException below.
   */
  @NonNull
  public static AmbientCareGiverActivityHistoryBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    missingId: {
      id = R2.ViewIds.activity_info_container;
      View activityInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityInfoContainer == null) {
        break missingId;
      }

      id = R2.ViewIds.activity_tips;
      View activityTips = ViewBindings.findChildViewById(rootView, id);
      if (activityTips == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception it throws propagates
      // ahead of a later missing-id error.
      TipsBinding tipsBinding = TipsBinding.bind(activityTips);

      id = R2.ViewIds.activity_title;
      AlarmTextView activityTitle = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R2.ViewIds.average_steps_container;
      View averageStepsContainer = ViewBindings.findChildViewById(rootView, id);
      if (averageStepsContainer == null) {
        break missingId;
      }

      id = R2.ViewIds.average_text;
      AlarmTextView averageText = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (averageText == null) {
        break missingId;
      }

      id = R2.ViewIds.bar_chart;
      AlarmBarChart barChart = (AlarmBarChart) ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      // No lookup is needed because the root itself serves as the scroll view. This cast runs
      // before the selected_day lookup, so a non-ScrollView root fails here once the earlier ids
      // are found.
      ScrollView scrollView = (ScrollView) rootView;

      id = R2.ViewIds.selected_day;
      AlarmTextView selectedDay = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (selectedDay == null) {
        break missingId;
      }

      id = R2.ViewIds.selected_day_steps_container;
      View selectedDayStepsContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectedDayStepsContainer == null) {
        break missingId;
      }

      id = R2.ViewIds.steps_average;
      AlarmTextView stepsAverage = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (stepsAverage == null) {
        break missingId;
      }

      id = R2.ViewIds.steps_average_label;
      AlarmTextView stepsAverageLabel = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (stepsAverageLabel == null) {
        break missingId;
      }

      id = R2.ViewIds.steps_label;
      AlarmTextView stepsLabel = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (stepsLabel == null) {
        break missingId;
      }

      id = R2.ViewIds.steps_value;
      AlarmTextView stepsValue = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (stepsValue == null) {
        break missingId;
      }

      id = R2.ViewIds.vertical_center_guideline;
      Guideline verticalCenterGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (verticalCenterGuideline == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The arguments are positional and must match the
      // constructor's parameter order, since several share a type and a swap would still compile.
      return new AmbientCareGiverActivityHistoryBinding((ScrollView) rootView, activityInfoContainer,
          tipsBinding, activityTitle, averageStepsContainer, averageText, barChart, scrollView,
          selectedDay, selectedDayStepsContainer, stepsAverage, stepsAverageLabel, stepsLabel,
          stepsValue, verticalCenterGuideline);
    }
    // getResourceName yields the full package:type/entry name of the id, which makes the message
    // identify the exact view. An id that is not a resource throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
