/*
 * Lets the local panic feature through only when the selected PermissionsManager reports
 * PANIC_BUTTON as granted.
 */
package com.lorvirio.alarmmobile.android.permission;

import permissions6.Capability;
import permissions6.PermissionsManager;

public class LocalPanicPermissionsChecker implements PermissionsChecker{

    @Override
    public boolean hasSufficientPermissions(PermissionsManager permissionsManager){
        return permissionsManager.isGranted(Capability.PANIC_BUTTON);
    }
}
