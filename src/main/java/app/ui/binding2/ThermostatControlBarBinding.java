/*
 * Binds a control bar laid out in a ConstraintLayout with an ImageView icon and two AlarmTextViews
 * for a button's name and status. bind looks them up in the order icon, name, status and throws a
 * NullPointerException naming the first missing one. It casts the root only after all three are
 * found.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

import app.resources2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ThermostatControlBarBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout layout;

  @NonNull
  public final AlarmTextView buttonName;

  @NonNull
  public final AlarmTextView buttonStatus;

  @NonNull
  public final ImageView icon;

  /**
   * Parameters run root, icon, name, status, which differs from the field declaration order. bind
   * passes them in this parameter order.
   */
  private ThermostatControlBarBinding(@NonNull final ConstraintLayout constraintLayout,
      @NonNull final ImageView icon,
      @NonNull final AlarmTextView buttonName,
      @NonNull final AlarmTextView buttonStatus) {
    this.layout = constraintLayout;
    this.icon = icon;
    this.buttonName = buttonName;
    this.buttonStatus = buttonStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return layout;
  }

  @NonNull
  public static ThermostatControlBarBinding bind(@NonNull final View rootView) {
    // For example, if both the name and the status views are absent, the name lookup fails first
    // and its id is the one reported.
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {
      id = ViewIds.card_thermostat_control_bar_button_icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.card_thermostat_control_bar_button_name;
      AlarmTextView buttonName = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (buttonName == null) {
        break missingId;
      }

      id = ViewIds.card_thermostat_control_bar_button_status;
      AlarmTextView buttonStatus = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (buttonStatus == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all three
      // children were found.
      return new ThermostatControlBarBinding((ConstraintLayout) rootView, icon, buttonName, buttonStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
