/*
 * Binds an already inflated thermostat card under a ConstraintLayout root. The card holds a
 * malfunction glyph, ambient temperature texts, heat and cool setpoint controllers, fan, mode and
 * programming buttons, a target setpoint text, and name and status texts. There is no inflate, so
 * callers supply the view. bind checks eleven children by id in a fixed order and wraps each
 * controller and button view in a nested binding as soon as it is found. The first missing id
 * stops binding with a NullPointerException naming it.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R2;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

/**
 * ViewBinding for a thermostat card layout.
 */
@SuppressWarnings("all")
public final class CardThermostatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView malfunctionGlyph;

  @NonNull
  public final AlarmTextView ambientTemperature;

  @NonNull
  public final AlarmTextView ambientTemperatureCaption;

  /**
   * Cool and heat setpoints share one binding type. Each wraps a different view found under its
   * own id, so which setpoint a binding controls is known only from the field that holds it.
   */
  @NonNull
  public final ThermostatSetpointCardBinding coolSetpointController;

  /**
   * Fan, mode and programming controls share ThermostatControlBarBinding, each built from the view
   * found under its own id.
   */
  @NonNull
  public final ThermostatControlBarBinding fanButton;

  @NonNull
  public final ThermostatSetpointCardBinding heatSetpointController;

  @NonNull
  public final ThermostatControlBarBinding modeButton;

  @NonNull
  public final ThermostatControlBarBinding programmingButton;

  @NonNull
  public final AlarmTextView setpointTargetTemperature;

  @NonNull
  public final AlarmTextView thermostatName;

  @NonNull
  public final AlarmTextView thermostatStatus;

  private CardThermostatBinding(@NonNull ConstraintLayout root, @NonNull ImageView malfunctionGlyph,
      @NonNull AlarmTextView ambientTemperature,
      @NonNull AlarmTextView ambientTemperatureCaption,
      @NonNull ThermostatSetpointCardBinding coolSetpointController,
      @NonNull ThermostatControlBarBinding fanButton,
      @NonNull ThermostatSetpointCardBinding heatSetpointController,
      @NonNull ThermostatControlBarBinding modeButton,
      @NonNull ThermostatControlBarBinding programmingButton,
      @NonNull AlarmTextView setpointTargetTemperature, @NonNull AlarmTextView thermostatName,
      @NonNull AlarmTextView thermostatStatus) {
    this.root = root;
    this.malfunctionGlyph = malfunctionGlyph;
    this.ambientTemperature = ambientTemperature;
    this.ambientTemperatureCaption = ambientTemperatureCaption;
    this.coolSetpointController = coolSetpointController;
    this.fanButton = fanButton;
    this.heatSetpointController = heatSetpointController;
    this.modeButton = modeButton;
    this.programmingButton = programmingButton;
    this.setpointTargetTemperature = setpointTargetTemperature;
    this.thermostatName = thermostatName;
    this.thermostatStatus = thermostatStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Raw views for nested parts are found first, checked for null, then bound. The locals with a
   * trailing underscore hold those bindings, and only the bindings, not the raw views, reach the
   * constructor.
   */
  @NonNull
  public static CardThermostatBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    missingId: {
      id = R2.ViewIds.card_thermostat_malfunction_glyph;
      ImageView malfunctionGlyph = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (malfunctionGlyph == null) {
        break missingId;
      }

      id = R2.ViewIds.card_thermostat_page_ambient_temperature;
      AlarmTextView ambientTemperature = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (ambientTemperature == null) {
        break missingId;
      }

      id = R2.ViewIds.card_thermostat_page_ambient_temperature_caption_text;
      AlarmTextView ambientTemperatureCaption = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (ambientTemperatureCaption == null) {
        break missingId;
      }

      id = R2.ViewIds.card_thermostat_page_cool_setpoint_controller;
      View coolSetpointController = ViewBindings.findChildViewById(rootView, id);
      if (coolSetpointController == null) {
        break missingId;
      }
      // Nested bind calls run in lookup order, so an exception from one propagates before later
      // ids are checked. For example, a failure inside the cool controller hides a missing fan
      // button.
      ThermostatSetpointCardBinding coolSetpointController_ = ThermostatSetpointCardBinding.bind(coolSetpointController);

      id = R2.ViewIds.card_thermostat_page_fan_button;
      View fanButton = ViewBindings.findChildViewById(rootView, id);
      if (fanButton == null) {
        break missingId;
      }
      ThermostatControlBarBinding fanButton_ = ThermostatControlBarBinding.bind(fanButton);

      id = R2.ViewIds.card_thermostat_page_heat_setpoint_controller;
      View heatSetpointController = ViewBindings.findChildViewById(rootView, id);
      if (heatSetpointController == null) {
        break missingId;
      }
      ThermostatSetpointCardBinding heatSetpointController_ = ThermostatSetpointCardBinding.bind(heatSetpointController);

      id = R2.ViewIds.card_thermostat_page_mode_button;
      View modeButton = ViewBindings.findChildViewById(rootView, id);
      if (modeButton == null) {
        break missingId;
      }
      ThermostatControlBarBinding modeButton_ = ThermostatControlBarBinding.bind(modeButton);

      id = R2.ViewIds.card_thermostat_page_programming_button;
      View programmingButton = ViewBindings.findChildViewById(rootView, id);
      if (programmingButton == null) {
        break missingId;
      }
      ThermostatControlBarBinding programmingButton_ = ThermostatControlBarBinding.bind(programmingButton);

      id = R2.ViewIds.card_thermostat_page_setpoint_target_temperature;
      AlarmTextView setpointTargetTemperature = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (setpointTargetTemperature == null) {
        break missingId;
      }

      id = R2.ViewIds.card_thermostat_page_thermostat_name;
      AlarmTextView thermostatName = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (thermostatName == null) {
        break missingId;
      }

      id = R2.ViewIds.card_thermostat_page_thermostat_status;
      AlarmTextView thermostatStatus = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (thermostatStatus == null) {
        break missingId;
      }

      // The root cast happens only here, after all eleven lookups, so a non-ConstraintLayout root
      // fails with ClassCastException only in an otherwise complete card.
      return new CardThermostatBinding((ConstraintLayout) rootView, malfunctionGlyph,
          ambientTemperature, ambientTemperatureCaption, coolSetpointController_, fanButton_,
          heatSetpointController_, modeButton_, programmingButton_, setpointTargetTemperature,
          thermostatName, thermostatStatus);
    }
    // The id left by the failing lookup becomes the resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
