/*
 * Requires contacts, automated service provider and site passcode all granted; the last replaces
 * site phone used by the other checkers.
 */
package com.lorvirio.alarmmobile.android.feature.velretia.permissions;

import permissions6.Capability;
import permissions6.PermissionsManager;
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker;

public class UpdateVerbalPasscodePermissionsChecker implements PermissionsChecker {
    @Override
    public boolean hasSufficientPermissions(PermissionsManager manager) {
        // Stops at the first capability not granted.
        return manager.isGranted(Capability.VIEW_CHANGE_CS_CONTACTS)
                && manager.isGranted(Capability.USES_CS_AUTOMATED_SERVICE_PROVIDER)
                && manager.isGranted(Capability.VIEW_CHANGE_CS_SITE_PASSCODE);
    }
}
