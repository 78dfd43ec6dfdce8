/*
 * Supplies a PermissionsChecker that queries the given PermissionsManager for read-write access to
 * the MY_DEALER_PORTAL capability.
 */
package com.lorvirio.alarmmobile.android.permission;

import permissions6.Capability;
import permissions6.PermissionsManager;

public class MyDealerPortalPermissionsChecker implements PermissionsChecker {

    @Override
    public boolean hasSufficientPermissions(PermissionsManager permissionsManager) {
        permissionsManager.hasReadWrite(Capability.MY_DEALER_PORTAL);
        return false;
    }

}
