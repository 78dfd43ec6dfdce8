/*
 * Holds the views of a thermostat setpoints screen rooted in a ScrollView: a paired-sensor list,
 * icons, texts, a warning group and two nested SetpointTypeBinding holders for the cool and heat
 * controllers. Only bind creates instances. It looks up ten children in a fixed order, turns each
 * controller view into a nested holder as soon as it is found, and throws on the first child that
 * is absent. There is no inflate, so the caller must supply a view that is already inflated.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.core.view.RtlImageView;

import app.resources2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ThermostatSetpointsBinding implements ViewBinding {
  private final ScrollView root;

  public final RecyclerView pairedTempSensorsRecyclerView;

  public final RtlImageView scheduleTypeIcon;

  public final AlarmTextView setpointsFlavorText;

  /**
   * This is a ConstraintLayout Group, not a container. Setting its visibility applies to the views
   * it references rather than to children of its own.
   */
  public final Group setpointWarningMessage;

  public final AlarmTextView setpointWarningText;

  public final AlarmTextView tempSensorFlavorText;

  /**
   * This is a nested holder rather than a view; SetpointTypeBinding.bind resolves its own child
   * views.
   */
  public final SetpointTypeBinding thermostatCoolSetpointController;

  public final SetpointTypeBinding thermostatHeatSetpointController;

  public final RtlImageView warningMessageInfoGlyph;

  public final View warningMessageRoundedRectangle;

  private ThermostatSetpointsBinding(ScrollView root,
      RecyclerView pairedTempSensorsRecyclerView, RtlImageView scheduleTypeIcon,
      AlarmTextView setpointsFlavorText, Group setpointWarningMessage,
      AlarmTextView setpointWarningText, AlarmTextView tempSensorFlavorText,
      SetpointTypeBinding thermostatCoolSetpointController,
      SetpointTypeBinding thermostatHeatSetpointController,
      RtlImageView warningMessageInfoGlyph, View warningMessageRoundedRectangle) {
    this.root = root;
    this.pairedTempSensorsRecyclerView = pairedTempSensorsRecyclerView;
    this.scheduleTypeIcon = scheduleTypeIcon;
    this.setpointsFlavorText = setpointsFlavorText;
    this.setpointWarningMessage = setpointWarningMessage;
    this.setpointWarningText = setpointWarningText;
    this.tempSensorFlavorText = tempSensorFlavorText;
    this.thermostatCoolSetpointController = thermostatCoolSetpointController;
    this.thermostatHeatSetpointController = thermostatHeatSetpointController;
    this.warningMessageInfoGlyph = warningMessageInfoGlyph;
    this.warningMessageRoundedRectangle = warningMessageRoundedRectangle;
  }

  @Override
  public ScrollView getRoot() {
    return root;
  }

  public static ThermostatSetpointsBinding bind(View rootView) {
    // id tracks the resource currently sought, so the message thrown after the block names the
    // first child found missing, in the order below.
    int id;
    missingId: {
      id = ViewIds.paired_temp_sensors_recycler_view;
      RecyclerView pairedTempSensorsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (pairedTempSensorsRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.schedule_type_icon;
      RtlImageView scheduleTypeIcon = (RtlImageView) ViewBindings.findChildViewById(rootView, id);
      if (scheduleTypeIcon == null) {
        break missingId;
      }

      // The resource name set_setpoints_flavor_text differs from the field name, so search by this
      // id when tracing the view in the layout.
      id = ViewIds.set_setpoints_flavor_text;
      AlarmTextView setpointsFlavorText = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (setpointsFlavorText == null) {
        break missingId;
      }

      id = ViewIds.setpoint_warning_message;
      Group setpointWarningMessage = (Group) ViewBindings.findChildViewById(rootView, id);
      if (setpointWarningMessage == null) {
        break missingId;
      }

      id = ViewIds.setpoint_warning_text;
      AlarmTextView setpointWarningText = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (setpointWarningText == null) {
        break missingId;
      }

      id = ViewIds.temp_sensor_flavor_text;
      AlarmTextView tempSensorFlavorText = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (tempSensorFlavorText == null) {
        break missingId;
      }

      id = ViewIds.thermostat_cool_setpoint_controller;
      // The controller is fetched as a plain View and then wrapped by SetpointTypeBinding.bind.
      // That call runs before the heat controller is looked up, so any exception it raises
      // propagates unchanged and comes before the missing-view message for later children.
      View thermostatCoolSetpointController = ViewBindings.findChildViewById(rootView, id);
      if (thermostatCoolSetpointController == null) {
        break missingId;
      }
      SetpointTypeBinding binding_thermostatCoolSetpointController = SetpointTypeBinding.bind(thermostatCoolSetpointController);

      id = ViewIds.thermostat_heat_setpoint_controller;
      View thermostatHeatSetpointController = ViewBindings.findChildViewById(rootView, id);
      if (thermostatHeatSetpointController == null) {
        break missingId;
      }
      // This follows the same pattern as the cool controller; the two nested holders are separate
      // objects even though they share the SetpointTypeBinding type.
      SetpointTypeBinding binding_thermostatHeatSetpointController = SetpointTypeBinding.bind(thermostatHeatSetpointController);

      id = ViewIds.warning_message_info_glyph;
      RtlImageView warningMessageInfoGlyph = (RtlImageView) ViewBindings.findChildViewById(rootView, id);
      if (warningMessageInfoGlyph == null) {
        break missingId;
      }

      id = ViewIds.warning_message_rounded_rectangle;
      View warningMessageRoundedRectangle = ViewBindings.findChildViewById(rootView, id);
      if (warningMessageRoundedRectangle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the ScrollView cast throws ClassCastException
      // for any other root type.
      return new ThermostatSetpointsBinding((ScrollView) rootView, pairedTempSensorsRecyclerView,
          scheduleTypeIcon, setpointsFlavorText, setpointWarningMessage, setpointWarningText,
          tempSensorFlavorText, binding_thermostatCoolSetpointController,
          binding_thermostatHeatSetpointController, warningMessageInfoGlyph,
          warningMessageRoundedRectangle);
    }
    // Resources.getResourceName turns the numeric id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
