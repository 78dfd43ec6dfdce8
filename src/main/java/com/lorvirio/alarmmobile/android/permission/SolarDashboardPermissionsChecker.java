package com.lorvirio.alarmmobile.android.permission;

import com.lorvirio.alarmmobile.android.businessobject.PermissionEnum;
import permissions6.PermissionsManager;

public class SolarDashboardPermissionsChecker implements PermissionsChecker{

    @Override
    public boolean hasSufficientPermissions(PermissionsManager permissionsManager){
        // Passes on read access to SOLAR alone; write access is never checked.
        return permissionsManager.hasReadPermissions(PermissionEnum.SOLAR);
    }
}
