package com.lorvirio.alarmmobile.android.permission;

import permissions6.Capability;
import permissions6.PermissionsManager;

public class SolarDashboardPermissionsChecker implements PermissionsChecker{

    @Override
    public boolean hasSufficientPermissions(PermissionsManager permissionsManager){
        // Passes on read access to VIEW_SOLAR_USAGE alone; write access is never checked.
        return permissionsManager.isGranted(Capability.VIEW_SOLAR_USAGE);
    }
}
