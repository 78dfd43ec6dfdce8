/*
 * Binds an already inflated ConstraintLayout showing a car's battery, engine, fuel and location
 * views. There is no inflate method, so callers pass an existing root to bind. bind resolves the
 * four ids in order and returns a binding only when all of them exist. Otherwise it throws a
 * NullPointerException naming the first absent one.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;
import com.lorvirio.alarmmobile.android.feature.cars.ui.view.CarBatteryView;
import com.lorvirio.alarmmobile.android.feature.cars.ui.view.CarEngineView;
import com.lorvirio.alarmmobile.android.feature.cars.ui.view.CarFuelView;
import com.lorvirio.alarmmobile.android.feature.cars.ui.view.CarLocationView;

public final class CarDetailsBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; no public field refers to the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names drop the car_ prefix of their ids; for example, batteryValue comes from
   * R.id.car_battery_value. Search the layout by the id, not the field name.
   */
  @NonNull
  public final CarBatteryView batteryValue;

  @NonNull
  public final CarEngineView engineStatus;

  @NonNull
  public final CarFuelView fuel;

  @NonNull
  public final CarLocationView locationStatus;

  private CarDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CarBatteryView batteryValue, @NonNull CarEngineView engineStatus,
      @NonNull CarFuelView fuel, @NonNull CarLocationView locationStatus) {
    this.rootView = rootView;
    this.batteryValue = batteryValue;
    this.engineStatus = engineStatus;
    this.fuel = fuel;
    this.locationStatus = locationStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root is cast to ConstraintLayout only at construction, after all four lookups, so a
   * missing child is reported before a wrong root type.
   */
  @NonNull
  public static CarDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      id = R.id.car_battery_value;
      CarBatteryView batteryValue = ViewBindings.findChildViewById(rootView, id);
      if (batteryValue == null) {
        break missingId;
      }

      id = R.id.car_engine_status;
      CarEngineView engineStatus = ViewBindings.findChildViewById(rootView, id);
      if (engineStatus == null) {
        break missingId;
      }

      id = R.id.car_fuel;
      CarFuelView fuel = ViewBindings.findChildViewById(rootView, id);
      if (fuel == null) {
        break missingId;
      }

      id = R.id.car_location_status;
      CarLocationView locationStatus = ViewBindings.findChildViewById(rootView, id);
      if (locationStatus == null) {
        break missingId;
      }

      return new CarDetailsBinding((ConstraintLayout) rootView, batteryValue, engineStatus, fuel,
          locationStatus);
    }
    // Example: with battery and engine present but car_fuel absent, id holds R.id.car_fuel and the
    // car_location_status lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
