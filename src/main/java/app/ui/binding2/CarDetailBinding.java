/*
 * Binds the car detail bar's root to its battery, engine and fuel views. bind checks each id in
 * turn and builds the binding only when all three are found. The root must be a ConstraintLayout,
 * because it is cast to one. Callers read the views from the public fields after bind returns.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.feature.cars.ui.view.CarBatteryView;
import com.lorvirio.alarmmobile.android.feature.cars.ui.view.CarEngineView;
import com.lorvirio.alarmmobile.android.feature.cars.ui.view.CarFuelView;

import resources.R;

/**
 * Binding for the car status screen's detail bar: the battery, engine and fuel views.
 */
public final class CarDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CarBatteryView carBatteryView;

  @NonNull
  public final CarEngineView carEngineView;

  @NonNull
  public final CarFuelView carFuelView;

  private CarDetailBinding(@NonNull ConstraintLayout rootView, @NonNull CarBatteryView carBatteryView,
      @NonNull CarEngineView carEngineView, @NonNull CarFuelView carFuelView) {
    this.rootView = rootView;
    this.carBatteryView = carBatteryView;
    this.carEngineView = carEngineView;
    this.carFuelView = carFuelView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarDetailBinding bind(@NonNull View rootView) {
    // Set before each lookup, so the error after the block reports the first missing id in the
    // order battery, engine, fuel; a layout lacking only the engine view fails on car_engine_view
    // and never looks up the fuel view.
    int id;
    missingId: {
      id = R.id.car_battery_view;
      CarBatteryView carBatteryView = ViewBindings.findChildViewById(rootView, id);
      if (carBatteryView == null) {
        break missingId;
      }

      id = R.id.car_engine_view;
      CarEngineView carEngineView = ViewBindings.findChildViewById(rootView, id);
      if (carEngineView == null) {
        break missingId;
      }

      id = R.id.car_fuel_view;
      CarFuelView carFuelView = ViewBindings.findChildViewById(rootView, id);
      if (carFuelView == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed; a root of another type throws
      // ClassCastException here.
      return new CarDetailBinding((ConstraintLayout) rootView, carBatteryView, carEngineView, carFuelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
