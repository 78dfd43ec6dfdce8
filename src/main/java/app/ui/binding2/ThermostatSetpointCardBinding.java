/*
 * Binds a ConstraintLayout card with down and up arrow images on either side of a setpoint value
 * text. bind resolves the down arrow, up arrow and value IDs in that order. All three must exist,
 * or a NullPointerException names the first missing one. There is no inflate method, so callers
 * bind an existing view tree.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import app.resources2.ViewIds;

public final class ThermostatSetpointCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * setpointDownArrow and setpointUpArrow share the type ImageView and sit next to each other in
   * the constructor. Swapping them in the constructor call in bind would compile and put each
   * arrow in the other's field.
   */
  @NonNull
  public final ImageView setpointDownArrow;

  @NonNull
  public final ImageView setpointUpArrow;

  @NonNull
  public final AlarmTextView setpointValue;

  private ThermostatSetpointCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView setpointDownArrow, @NonNull ImageView setpointUpArrow,
      @NonNull AlarmTextView setpointValue) {
    this.rootView = rootView;
    this.setpointDownArrow = setpointDownArrow;
    this.setpointUpArrow = setpointUpArrow;
    this.setpointValue = setpointValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThermostatSetpointCardBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = ViewIds.card_thermostat_page_setpoint_down_arrow;
      ImageView setpointDownArrow = ViewBindings.findChildViewById(rootView, id);
      if (setpointDownArrow == null) {
        break missingId;
      }

      id = ViewIds.card_thermostat_page_setpoint_up_arrow;
      ImageView setpointUpArrow = ViewBindings.findChildViewById(rootView, id);
      if (setpointUpArrow == null) {
        break missingId;
      }

      id = ViewIds.card_thermostat_page_setpoint_value;
      AlarmTextView setpointValue = ViewBindings.findChildViewById(rootView, id);
      if (setpointValue == null) {
        break missingId;
      }

      return new ThermostatSetpointCardBinding((ConstraintLayout) rootView, setpointDownArrow,
          setpointUpArrow, setpointValue);
    }
    // id here is the last ID assigned before the break, always one of the three
    // card_thermostat_page_setpoint IDs checked above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
