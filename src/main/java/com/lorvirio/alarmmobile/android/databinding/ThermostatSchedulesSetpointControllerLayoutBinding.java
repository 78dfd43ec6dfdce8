/*
 * Binds the setpoint controller layout, a ConstraintLayout holding a type icon, down and up
 * chevrons, the setpoint text and an action text. bind finds the five children by id in order,
 * throws a NullPointerException naming the first one missing, and otherwise casts the root and
 * builds the binding. The setpoint edit binding calls bind once for its cool controller and once
 * for its heat controller, so this one layout and class back both controls.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.core.view.RtlImageView;

public final class ThermostatSchedulesSetpointControllerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView setpointTypeIcon;

  @NonNull
  public final RtlImageView temperatureDownChevron;

  @NonNull
  public final AlarmTextView temperatureSetpoint;

  @NonNull
  public final RtlImageView temperatureUpChevron;

  @NonNull
  public final AlarmTextView whenSetpointTypeActionText;

  private ThermostatSchedulesSetpointControllerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView setpointTypeIcon, @NonNull RtlImageView temperatureDownChevron,
      @NonNull AlarmTextView temperatureSetpoint, @NonNull RtlImageView temperatureUpChevron,
      @NonNull AlarmTextView whenSetpointTypeActionText) {
    this.rootView = rootView;
    this.setpointTypeIcon = setpointTypeIcon;
    this.temperatureDownChevron = temperatureDownChevron;
    this.temperatureSetpoint = temperatureSetpoint;
    this.temperatureUpChevron = temperatureUpChevron;
    this.whenSetpointTypeActionText = whenSetpointTypeActionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThermostatSchedulesSetpointControllerLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so after a break it names the view that was not
    // found.
    int id;
    // Same pattern as the other bindings: with temperature_up_chevron missing, three lookups
    // succeed, the fourth breaks with id set to it, and whenSetpointTypeActionText is never looked
    // up.
    missingId: {
      id = R.id.setpoint_type_icon;
      ImageView setpointTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (setpointTypeIcon == null) {
        break missingId;
      }

      id = R.id.temperature_down_chevron;
      RtlImageView temperatureDownChevron = ViewBindings.findChildViewById(rootView, id);
      if (temperatureDownChevron == null) {
        break missingId;
      }

      id = R.id.temperature_setpoint;
      AlarmTextView temperatureSetpoint = ViewBindings.findChildViewById(rootView, id);
      if (temperatureSetpoint == null) {
        break missingId;
      }

      id = R.id.temperature_up_chevron;
      RtlImageView temperatureUpChevron = ViewBindings.findChildViewById(rootView, id);
      if (temperatureUpChevron == null) {
        break missingId;
      }

      id = R.id.when_setpoint_type_action_text;
      AlarmTextView whenSetpointTypeActionText = ViewBindings.findChildViewById(rootView, id);
      if (whenSetpointTypeActionText == null) {
        break missingId;
      }

      // Cast after all lookups; a root that is not a ConstraintLayout raises ClassCastException
      // here rather than the missing-view exception.
      return new ThermostatSchedulesSetpointControllerLayoutBinding((ConstraintLayout) rootView,
          setpointTypeIcon, temperatureDownChevron, temperatureSetpoint, temperatureUpChevron,
          whenSetpointTypeActionText);
    }
    // When reached from the setpoint edit binding, this exception passes uncaught through that
    // bind and carries this layout's inner id, not the id of the included controller view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
