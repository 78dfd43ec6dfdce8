/*
 * Wraps a thermostat schedule editing layout whose root is a LinearLayout and whose two children
 * are each wrapped as a SwitchSettingBinding. Callers inflate the layout themselves; bind finds
 * each child view by ID, wraps it at once, and throws naming the first ID it cannot find.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R2;

public final class ThermostatEditSchedulesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Both fields are made by SwitchSettingBinding.bind from different child views, so they are
     * separate objects told apart only by these field names.
     */
    @NonNull
    public final SwitchSettingBinding thermostatEditSchedulesSetpointsLayout;

    @NonNull
    public final SwitchSettingBinding thermostatEditSchedulesTypeLayout;

    private ThermostatEditSchedulesBinding(@NonNull LinearLayout rootView,
            @NonNull SwitchSettingBinding thermostatEditSchedulesSetpointsLayout,
            @NonNull SwitchSettingBinding thermostatEditSchedulesTypeLayout) {
        this.rootView = rootView;
        this.thermostatEditSchedulesSetpointsLayout = thermostatEditSchedulesSetpointsLayout;
        this.thermostatEditSchedulesTypeLayout = thermostatEditSchedulesTypeLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ThermostatEditSchedulesBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R2.ViewIds.thermostat_edit_schedules_setpoints_layout;
            View thermostatEditSchedulesSetpointsLayout = ViewBindings.findChildViewById(rootView, id);
            if (thermostatEditSchedulesSetpointsLayout == null) {
                break missingId;
            }
            // The setpoints child is wrapped before the type child is looked up, so this call runs
            // even if that second lookup then fails.
            SwitchSettingBinding binding_thermostatEditSchedulesSetpointsLayout = SwitchSettingBinding.bind(thermostatEditSchedulesSetpointsLayout);

            id = R2.ViewIds.thermostat_edit_schedules_type_layout;
            View thermostatEditSchedulesTypeLayout = ViewBindings.findChildViewById(rootView, id);
            if (thermostatEditSchedulesTypeLayout == null) {
                break missingId;
            }
            SwitchSettingBinding binding_thermostatEditSchedulesTypeLayout = SwitchSettingBinding.bind(thermostatEditSchedulesTypeLayout);

            return new ThermostatEditSchedulesBinding((LinearLayout) rootView,
                    binding_thermostatEditSchedulesSetpointsLayout,
                    binding_thermostatEditSchedulesTypeLayout);
        }
        // A missing type layout reports thermostat_edit_schedules_type_layout because id was
        // reassigned before that lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
