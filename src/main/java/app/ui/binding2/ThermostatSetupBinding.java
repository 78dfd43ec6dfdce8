/*
 * Binds a thermostat setup layout whose LinearLayout root contains one required ActionButton. bind
 * looks up that button by ID and either returns the binding or throws a NullPointerException
 * carrying the resource name of the button's ID.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.ActionButton;
import app.resources2.ViewIds;

public final class ThermostatSetupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionButton thermostatSetupButton;

  private ThermostatSetupBinding(@NonNull LinearLayout rootView,
      @NonNull ActionButton thermostatSetupButton) {
    this.rootView = rootView;
    this.thermostatSetupButton = thermostatSetupButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThermostatSetupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.thermostat_setup_button;
      ActionButton thermostatSetupButton = ViewBindings.findChildViewById(rootView, id);
      if (thermostatSetupButton == null) {
        break missingId;
      }

      return new ThermostatSetupBinding((LinearLayout) rootView, thermostatSetupButton);
    }
    // With a single lookup, id can only hold thermostat_setup_button here, so that name is always
    // the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
