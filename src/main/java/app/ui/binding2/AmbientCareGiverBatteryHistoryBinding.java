/*
 * inflate builds the battery history layout and passes it to bind, which looks up the bar chart,
 * the included tips block, the toggle and both span options in that order. The tips block is not
 * kept as a view but handed to TipsBinding.bind, so callers reach it through the nested binding in
 * batteryTips. Any missing view stops the lookups and throws one NullPointerException naming it.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.binding2.TipsBinding;
import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.view.chart.AlarmBarChart;

/**
 * Binds ambient_care_giver_battery_history: barChart, batteryTips and the three-day/seven-day span
 * options with the toggle between them.
 */
public final class AmbientCareGiverBatteryHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AlarmBarChart barChart;

  /**
   * A nested binding rather than a view, built from the view with id battery_tips.
   */
  @NonNull
  public final TipsBinding batteryTips;

  @NonNull
  public final SwitchCompat dateOptionsToggle;

  @NonNull
  public final TextView sevenDaysOption;

  @NonNull
  public final TextView threeDaysOption;

  private AmbientCareGiverBatteryHistoryBinding(@NonNull LinearLayout rootView, @NonNull AlarmBarChart barChart, @NonNull TipsBinding batteryTips,
      @NonNull SwitchCompat dateOptionsToggle, @NonNull TextView sevenDaysOption, @NonNull TextView threeDaysOption) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.batteryTips = batteryTips;
    this.dateOptionsToggle = dateOptionsToggle;
    this.sevenDaysOption = sevenDaysOption;
    this.threeDaysOption = threeDaysOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AmbientCareGiverBatteryHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no parent to build the root's layout params from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AmbientCareGiverBatteryHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.ambient_care_giver_battery_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmbientCareGiverBatteryHistoryBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view; if the chart and
    // tips exist but the toggle does not, the message names date_options_toggle.
    missingId: {
      id = R.id.bar_chart;
      AlarmBarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.battery_tips;
      // The included block is found as a plain View and only then wrapped; if TipsBinding.bind
      // throws, the later lookups never run.
      View batteryTips = ViewBindings.findChildViewById(rootView, id);
      if (batteryTips == null) {
        break missingId;
      }
      TipsBinding batteryTipsBinding = TipsBinding.bind(batteryTips);

      id = R.id.date_options_toggle;
      SwitchCompat dateOptionsToggle = ViewBindings.findChildViewById(rootView, id);
      if (dateOptionsToggle == null) {
        break missingId;
      }

      id = R.id.seven_days_option;
      TextView sevenDaysOption = ViewBindings.findChildViewById(rootView, id);
      if (sevenDaysOption == null) {
        break missingId;
      }

      id = R.id.three_days_option;
      TextView threeDaysOption = ViewBindings.findChildViewById(rootView, id);
      if (threeDaysOption == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new AmbientCareGiverBatteryHistoryBinding((LinearLayout) rootView, barChart, batteryTipsBinding,
          dateOptionsToggle, sevenDaysOption, threeDaysOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
