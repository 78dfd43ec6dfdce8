/*
 * Binds a ConstraintLayout-rooted car status layout to typed fields for its fuel, container,
 * engine-and-location and arming-status views. The static bind takes a view that is already
 * inflated and looks up the four children by id in a fixed order. It passes them, with the root
 * cast to ConstraintLayout, to the private constructor, which only stores them. getRoot hands back
 * that same root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.feature.cars.ui.view.CarArmingStatusView;
import com.lorvirio.alarmmobile.android.feature.cars.ui.view.CarEngineAndLocationView;
import com.lorvirio.alarmmobile.android.feature.cars.ui.view.CarFuelViewV2;
import app.resources2.ViewIds;

public final class CarStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CarFuelViewV2 fuelView;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final CarEngineAndLocationView engineLocationView;

  @NonNull
  public final CarArmingStatusView armingStatusView;

  private CarStatusBinding(@NonNull ConstraintLayout rootView, @NonNull CarFuelViewV2 fuelView,
      @NonNull LinearLayout containerLayout, @NonNull CarEngineAndLocationView engineLocationView,
      @NonNull CarArmingStatusView armingStatusView) {
    this.rootView = rootView;
    this.fuelView = fuelView;
    this.containerLayout = containerLayout;
    this.engineLocationView = engineLocationView;
    this.armingStatusView = armingStatusView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run fuel, container, engine-location, then arming status, and the first one that finds
   * nothing ends the block. Only that id is reported even when several views are missing: with the
   * container and arming views both absent, the error names the container id.
   */
  @NonNull
  public static CarStatusBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error below.
    int id;
    missingId: {
      id = ViewIds.car_arm_disarmed_fuel;
      CarFuelViewV2 fuelView = ViewBindings.findChildViewById(rootView, id);
      if (fuelView == null) {
        break missingId;
      }

      id = ViewIds.car_container_layout;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = ViewIds.car_engine_location_value;
      CarEngineAndLocationView engineLocationView = ViewBindings.findChildViewById(rootView, id);
      if (engineLocationView == null) {
        break missingId;
      }

      id = ViewIds.car_status;
      CarArmingStatusView armingStatusView = ViewBindings.findChildViewById(rootView, id);
      if (armingStatusView == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a ConstraintLayout
      // fails with a ClassCastException rather than the missing-view error.
      return new CarStatusBinding((ConstraintLayout) rootView, fuelView, containerLayout,
          engineLocationView, armingStatusView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
