/*
 * Binds thermostat_edit_schedules_settings_fragment, exposing its FrameLayout root plus two
 * FrameLayout containers found by id. inflate produces the view tree, and bind checks that both
 * containers exist before any field is set. A missing container stops construction with a
 * NullPointerException naming it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.android.R;

/**
 * Typed views of thermostat_edit_schedules_settings_fragment: the views its screen reads, looked up by id.
 */
public final class ThermostatEditSchedulesSettingsFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout thermostatEditSchedulesSetpointsLayout;

  @NonNull
  public final FrameLayout thermostatEditSchedulesTypeLayout;

  private ThermostatEditSchedulesSettingsFragmentBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout thermostatEditSchedulesSetpointsLayout, @NonNull FrameLayout thermostatEditSchedulesTypeLayout) {
    this.rootView = rootView;
    this.thermostatEditSchedulesSetpointsLayout = thermostatEditSchedulesSetpointsLayout;
    this.thermostatEditSchedulesTypeLayout = thermostatEditSchedulesTypeLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThermostatEditSchedulesSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThermostatEditSchedulesSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here. Attachment happens through
    // addView, which needs the parent to be non-null.
    View root = inflater.inflate(R.layout.thermostat_edit_schedules_settings_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThermostatEditSchedulesSettingsFragmentBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.thermostat_edit_schedules_setpoints_layout;
      FrameLayout thermostatEditSchedulesSetpointsLayout = ViewBindings.findChildViewById(rootView, id);
      if (thermostatEditSchedulesSetpointsLayout == null) {
        break missingId;
      }

      // Looked up only once the setpoints container was found, so if both are absent the error
      // names the setpoints id.
      id = R.id.thermostat_edit_schedules_type_layout;
      FrameLayout thermostatEditSchedulesTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (thermostatEditSchedulesTypeLayout == null) {
        break missingId;
      }

      return new ThermostatEditSchedulesSettingsFragmentBinding((FrameLayout) rootView, thermostatEditSchedulesSetpointsLayout, thermostatEditSchedulesTypeLayout);
    }
    // getResourceName turns the integer id into a readable name for the message, for example one
    // ending in id/thermostat_edit_schedules_type_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
