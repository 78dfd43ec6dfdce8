/*
 * Binds the setpoint edit screen: a ScrollView root, a recycler for paired temperature sensors,
 * text fields, the parts of a warning message, and two nested controller bindings. bind looks up
 * each child by id in order. For the cool and heat controllers it finds the included view and
 * passes it to ThermostatSchedulesSetpointControllerLayoutBinding.bind, storing the resulting
 * binding instead of the view. A missing view at either level ends in a NullPointerException
 * naming its id, so a returned instance has every outer and inner reference filled.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.core.view.RtlImageView;

public final class ThermostatSchedulesSetpointEditFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RecyclerView pairedTempSensorsRecyclerView;

  @NonNull
  public final RtlImageView scheduleTypeIcon;

  @NonNull
  public final AlarmTextView setSetpointsFlavorText;

  /**
   * Group used to switch the warning's pieces together; the text, info glyph and rounded rectangle
   * are still bound separately so each can be changed on its own.
   */
  @NonNull
  public final Group setpointWarningMessage;

  @NonNull
  public final AlarmTextView setpointWarningText;

  @NonNull
  public final AlarmTextView tempSensorFlavorText;

  /**
   * Holds a binding, not a view: callers reach inner views as
   * thermostatCoolSetpointController.temperatureSetpoint, and the included container through its
   * getRoot.
   */
  @NonNull
  public final ThermostatSchedulesSetpointControllerLayoutBinding thermostatCoolSetpointController;

  @NonNull
  public final ThermostatSchedulesSetpointControllerLayoutBinding thermostatHeatSetpointController;

  @NonNull
  public final RtlImageView warningMessageInfoGlyph;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View warningMessageRoundedRectangle;

  private ThermostatSchedulesSetpointEditFragmentBinding(@NonNull ScrollView rootView,
      @NonNull RecyclerView pairedTempSensorsRecyclerView, @NonNull RtlImageView scheduleTypeIcon,
      @NonNull AlarmTextView setSetpointsFlavorText, @NonNull Group setpointWarningMessage,
      @NonNull AlarmTextView setpointWarningText, @NonNull AlarmTextView tempSensorFlavorText,
      @NonNull ThermostatSchedulesSetpointControllerLayoutBinding thermostatCoolSetpointController,
      @NonNull ThermostatSchedulesSetpointControllerLayoutBinding thermostatHeatSetpointController,
      @NonNull RtlImageView warningMessageInfoGlyph, @NonNull View warningMessageRoundedRectangle) {
    this.rootView = rootView;
    this.pairedTempSensorsRecyclerView = pairedTempSensorsRecyclerView;
    this.scheduleTypeIcon = scheduleTypeIcon;
    this.setSetpointsFlavorText = setSetpointsFlavorText;
    this.setpointWarningMessage = setpointWarningMessage;
    this.setpointWarningText = setpointWarningText;
    this.tempSensorFlavorText = tempSensorFlavorText;
    this.thermostatCoolSetpointController = thermostatCoolSetpointController;
    this.thermostatHeatSetpointController = thermostatHeatSetpointController;
    this.warningMessageInfoGlyph = warningMessageInfoGlyph;
    this.warningMessageRoundedRectangle = warningMessageRoundedRectangle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ThermostatSchedulesSetpointEditFragmentBinding bind(@NonNull View rootView) {
    // Keeps the id of the current outer lookup so the exception below can name it.
    int id;
    // A break lands on the exception code; for example, a missing set_setpoints_flavor_text leaves
    // id at R.id.set_setpoints_flavor_text after the first two lookups succeed.
    missingId: {
      id = R.id.paired_temp_sensors_recycler_view;
      RecyclerView pairedTempSensorsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pairedTempSensorsRecyclerView == null) {
        break missingId;
      }

      id = R.id.schedule_type_icon;
      RtlImageView scheduleTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (scheduleTypeIcon == null) {
        break missingId;
      }

      id = R.id.set_setpoints_flavor_text;
      AlarmTextView setSetpointsFlavorText = ViewBindings.findChildViewById(rootView, id);
      if (setSetpointsFlavorText == null) {
        break missingId;
      }

      id = R.id.setpoint_warning_message;
      Group setpointWarningMessage = ViewBindings.findChildViewById(rootView, id);
      if (setpointWarningMessage == null) {
        break missingId;
      }

      id = R.id.setpoint_warning_text;
      AlarmTextView setpointWarningText = ViewBindings.findChildViewById(rootView, id);
      if (setpointWarningText == null) {
        break missingId;
      }

      id = R.id.temp_sensor_flavor_text;
      AlarmTextView tempSensorFlavorText = ViewBindings.findChildViewById(rootView, id);
      if (tempSensorFlavorText == null) {
        break missingId;
      }

      id = R.id.thermostat_cool_setpoint_controller;
      // Looked up as a plain View because the typed access comes from the nested binding built
      // next.
      View thermostatCoolSetpointController = ViewBindings.findChildViewById(rootView, id);
      if (thermostatCoolSetpointController == null) {
        break missingId;
      }
      // The nested bind runs before the heat controller is looked up. If one of the cool
      // controller's inner views is missing, its NullPointerException names the inner id, leaves
      // this method at once, and skips every later lookup here; a non-ConstraintLayout included
      // root raises ClassCastException from the nested cast.
      ThermostatSchedulesSetpointControllerLayoutBinding binding_thermostatCoolSetpointController = ThermostatSchedulesSetpointControllerLayoutBinding.bind(thermostatCoolSetpointController);

      id = R.id.thermostat_heat_setpoint_controller;
      View thermostatHeatSetpointController = ViewBindings.findChildViewById(rootView, id);
      if (thermostatHeatSetpointController == null) {
        break missingId;
      }
      // Both nested binds look up the same inner ids, so an inner-id message alone does not say
      // which of the two controllers it came from.
      ThermostatSchedulesSetpointControllerLayoutBinding binding_thermostatHeatSetpointController = ThermostatSchedulesSetpointControllerLayoutBinding.bind(thermostatHeatSetpointController);

      id = R.id.warning_message_info_glyph;
      RtlImageView warningMessageInfoGlyph = ViewBindings.findChildViewById(rootView, id);
      if (warningMessageInfoGlyph == null) {
        break missingId;
      }

      id = R.id.warning_message_rounded_rectangle;
      View warningMessageRoundedRectangle = ViewBindings.findChildViewById(rootView, id);
      if (warningMessageRoundedRectangle == null) {
        break missingId;
      }

      // The ScrollView cast runs only after every outer and nested lookup succeeded.
      return new ThermostatSchedulesSetpointEditFragmentBinding((ScrollView) rootView,
          pairedTempSensorsRecyclerView, scheduleTypeIcon, setSetpointsFlavorText,
          setpointWarningMessage, setpointWarningText, tempSensorFlavorText,
          binding_thermostatCoolSetpointController, binding_thermostatHeatSetpointController,
          warningMessageInfoGlyph, warningMessageRoundedRectangle);
    }
    // Only outer ids arrive here; failures inside a controller were already thrown by the nested
    // bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
