package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.binding2.TipsBinding;
import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.view.chart.AlarmBarChart;

/** Binds ambient_care_giver_battery_history: barChart, batteryTips. */
public final class AmbientCareGiverBatteryHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AlarmBarChart barChart;

  @NonNull
  public final TipsBinding batteryTips;

  private AmbientCareGiverBatteryHistoryBinding(@NonNull LinearLayout rootView, @NonNull AlarmBarChart barChart, @NonNull TipsBinding batteryTips) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.batteryTips = batteryTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AmbientCareGiverBatteryHistoryBinding inflate(@NonNull LayoutInflater inflater) {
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
    missingId: {
      id = R.id.bar_chart;
      AlarmBarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.battery_tips;
      View batteryTips = ViewBindings.findChildViewById(rootView, id);
      if (batteryTips == null) {
        break missingId;
      }
      TipsBinding batteryTipsBinding = TipsBinding.bind(batteryTips);

      return new AmbientCareGiverBatteryHistoryBinding((LinearLayout) rootView, barChart, batteryTipsBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
