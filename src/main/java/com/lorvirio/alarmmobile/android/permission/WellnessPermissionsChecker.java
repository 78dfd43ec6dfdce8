package com.lorvirio.alarmmobile.android.permission;

import com.lorvirio.alarmmobile.android.businessobject.PermissionEnum;
import permissions6.PermissionsManager;

public class WellnessPermissionsChecker implements PermissionsChecker{

    @Override
    public boolean hasSufficientPermissions(PermissionsManager permissionsManager){
        // Passes on read access to WELLNESS alone; write access is never checked.
        return permissionsManager.hasReadPermissions(PermissionEnum.WELLNESS);
    }
}
