package com.lorvirio.alarmmobile.android.permission;

import com.lorvirio.alarmmobile.android.businessobject.PermissionEnum;
import permissions6.PermissionsManager;

public class ThermostatsPermissionsChecker implements PermissionsChecker{

    @Override
    public boolean hasSufficientPermissions(PermissionsManager permissionsManager){
        // Thermostat access is decided by read access to ZWAVE_THERMOSTATS only; write access is
        // never checked.
        return permissionsManager.hasReadPermissions(PermissionEnum.ZWAVE_THERMOSTATS);
    }
}
