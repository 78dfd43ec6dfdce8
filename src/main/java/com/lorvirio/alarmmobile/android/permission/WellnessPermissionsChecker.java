/*
 * Passes exactly when the selected PermissionsManager reports WELLNESS as granted; no other
 * capability is consulted.
 */
package com.lorvirio.alarmmobile.android.permission;

import permissions6.Capability;
import permissions6.PermissionsManager;

public class WellnessPermissionsChecker implements PermissionsChecker{

    @Override
    public boolean hasSufficientPermissions(PermissionsManager permissionsManager){
        return permissionsManager.isGranted(Capability.WELLNESS);
    }
}
