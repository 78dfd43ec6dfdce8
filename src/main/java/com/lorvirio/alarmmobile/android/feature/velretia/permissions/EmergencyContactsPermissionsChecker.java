/*
 * Grants access only when the manager reports all three capabilities granted: contacts, automated
 * service provider and site phone.
 */
package com.lorvirio.alarmmobile.android.feature.velretia.permissions;

import permissions6.Capability;
import permissions6.PermissionsManager;
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker;

public class EmergencyContactsPermissionsChecker implements PermissionsChecker {
    @Override
    public boolean hasSufficientPermissions(PermissionsManager manager) {
        // Stops at the first capability not granted.
        return manager.isGranted(Capability.VIEW_CHANGE_CS_CONTACTS)
                && manager.isGranted(Capability.USES_CS_AUTOMATED_SERVICE_PROVIDER)
                && manager.isGranted(Capability.VIEW_CHANGE_CS_SITE_PHONE);
    }
}
