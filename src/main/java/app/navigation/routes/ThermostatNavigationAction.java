/*
 * Opens the native thermostat bridge for a given thermostat id, or, when the id is unset, falls
 * back to the inherited fragment flow that pushes a thermostat list screen.
 */
package app.navigation.routes;

import com.lorvirio.alarmmobile.android.feature.thermostat.ui.fragment.ThermostatsFragment;
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;

import app.ambient.data.MenuType;
import app.bridge.action.EmberNativeViewTransition;
import app.presentation.callbacks.ErrorHandler;

public class ThermostatNavigationAction extends FragmentNavigationAction {
    private final int thermostatId;

    public ThermostatNavigationAction(int thermostatId){
        this.thermostatId = thermostatId;
    }

    @Override
    public void apply(ErrorHandler callback) {
        if(thermostatId != EmberNativeViewTransition.defaultId){
            callback.openNativeBridge(thermostatId, MenuType.NATIVE_BRIDGE_THERMOSTATS);
        } else {
            // The inherited path honours popBeforeShow before pushing the fragment from
            // getFragmentToPush.
            super.apply(callback);
        }
    }


    @Override
    protected AlarmFragment getFragmentToPush() {
        // A new fragment on each call; reached only when thermostatId equals the default id.
        return new ThermostatsFragment();
    }
}
