/*
 * Binds a LinearLayout that holds a detail text, a nested fuel level section and a further detail
 * text. inflate creates it from car_fuel_layout and passes it to bind. bind looks up the children
 * by id and wraps the fuel level view in its own CarFuelLevelBinding2. It stops with a
 * NullPointerException naming the first missing id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R2;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

/**
 * ViewBinding for the car_fuel_layout layout.
 */
@SuppressWarnings("all")
public final class CarFuelLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final AlarmTextView carDetailText;

  /**
   * The same object as root, set by casting the root view rather than by a lookup.
   */
  @NonNull
  public final LinearLayout fuelLevelContainer;

  /**
   * Wraps the view found under car_fuel_level_container. The field fuelLevelContainer holds the
   * root instead, so the two names are easy to confuse.
   */
  @NonNull
  public final CarFuelLevelBinding2 fuelLevel;

  @NonNull
  public final AlarmTextView carMoreDetailText;

  private CarFuelLayoutBinding(@NonNull LinearLayout root, @NonNull AlarmTextView carDetailText,
      @NonNull LinearLayout fuelLevelContainer, @NonNull CarFuelLevelBinding2 fuelLevel,
      @NonNull AlarmTextView carMoreDetailText) {
    this.root = root;
    this.carDetailText = carDetailText;
    this.fuelLevelContainer = fuelLevelContainer;
    this.fuelLevel = fuelLevel;
    this.carMoreDetailText = carMoreDetailText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * parent may be null only when attachToParent is false, because addView is called on it
   * otherwise.
   */
  @NonNull
  public static CarFuelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R2.LayoutIds.car_fuel_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarFuelLayoutBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    missingId: {
      id = R2.ViewIds.car_detail_text;
      AlarmTextView carDetailText = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (carDetailText == null) {
        break missingId;
      }

      // Cast before the fuel lookup, so a non-LinearLayout root fails with ClassCastException once
      // car_detail_text has been found.
      LinearLayout fuelLevelContainer = (LinearLayout) rootView;

      id = R2.ViewIds.car_fuel_level_container;
      View fuelLevel = ViewBindings.findChildViewById(rootView, id);
      if (fuelLevel == null) {
        break missingId;
      }
      // The nested bind runs before car_more_detail_text is checked, so any exception it throws
      // propagates ahead of that lookup. The trailing underscore keeps the binding apart from the
      // raw view variable.
      CarFuelLevelBinding2 fuelLevel_ = CarFuelLevelBinding2.bind(fuelLevel);

      id = R2.ViewIds.car_more_detail_text;
      AlarmTextView carMoreDetailText = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (carMoreDetailText == null) {
        break missingId;
      }

      return new CarFuelLayoutBinding((LinearLayout) rootView, carDetailText, fuelLevelContainer,
          fuelLevel_, carMoreDetailText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
