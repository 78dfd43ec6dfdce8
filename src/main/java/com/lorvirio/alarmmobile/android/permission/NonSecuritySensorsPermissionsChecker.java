/*
 * Inverted check: passes only while SENDS_SECURITY_EVENTS_TO_THE_NOC is not granted, so granting
 * that capability withholds this feature.
 */
package com.lorvirio.alarmmobile.android.permission;

import permissions6.Capability;
import permissions6.PermissionsManager;

public class NonSecuritySensorsPermissionsChecker implements PermissionsChecker{

    @Override
    public boolean hasSufficientPermissions(PermissionsManager permissionsManager){
        return !permissionsManager.isGranted(Capability.SENDS_SECURITY_EVENTS_TO_THE_NOC);
    }
}
