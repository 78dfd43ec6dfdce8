package com.lorvirio.alarmmobile.android.permission;

import com.lorvirio.alarmmobile.android.businessobject.PermissionEnum;
import permissions6.PermissionsManager;

public class NonSecuritySensorsPermissionsChecker implements PermissionsChecker{

    @Override
    public boolean hasSufficientPermissions(PermissionsManager permissionsManager){
        // Note the negation: passes only when read access to SENDS_SECURITY_EVENTS_TO_THE_NOC is
        // absent, so accounts that have it fail this check.
        return !permissionsManager.hasReadPermissions(PermissionEnum.SENDS_SECURITY_EVENTS_TO_THE_NOC);
    }
}
