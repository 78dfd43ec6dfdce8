/*
 * Navigates to TorriDexLaunchFragment limited to doorbell devices, leaving the pop and push steps
 * to FragmentNavigationAction.
 */
package app.navigation.routes;

import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.TorriDexLaunchFragment;
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;

import java.util.ArrayList;

import app.jallenix.wizard.DeviceKind2;

public class DoorbellNavigationAction extends FragmentNavigationAction {
    @Override
    public AlarmFragment getFragmentToPush() {

        // A one-element list, so the doorbell kind is the only kind passed to the launch fragment.
        ArrayList<Integer> deviceKinds = new ArrayList<>();
        deviceKinds.add(Integer.valueOf(DeviceKind2.DOORBELL.getId()));

        return TorriDexLaunchFragment.newInstance(deviceKinds, false, null);
    }
}
