/*
 * Allows the lights feature only when the permissions manager grants the Z-Wave lights capability.
 */
package com.lorvirio.alarmmobile.android.feature.lights.permission;

import permissions6.Capability;
import permissions6.PermissionsManager;
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker;

public class LightsPermissionsChecker implements PermissionsChecker {

    @Override
    public boolean hasSufficientPermissions(PermissionsManager permissionsManager) {
        // No other capability is checked, so this one grant is enough.
        return permissionsManager.isGranted(Capability.ZWAVE_LIGHTS);
    }
}
