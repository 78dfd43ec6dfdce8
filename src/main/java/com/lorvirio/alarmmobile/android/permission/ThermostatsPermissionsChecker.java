/*
 * Passes exactly when the selected PermissionsManager reports ZWAVE_THERMOSTATS as granted; no
 * other capability is consulted.
 */
package com.lorvirio.alarmmobile.android.permission;

import permissions6.Capability;
import permissions6.PermissionsManager;

public class ThermostatsPermissionsChecker implements PermissionsChecker{

    @Override
    public boolean hasSufficientPermissions(PermissionsManager permissionsManager){
        return permissionsManager.isGranted(Capability.ZWAVE_THERMOSTATS);
    }
}
