/*
 * Passes exactly when the WELLNESS capability is granted; no other capability is consulted.
 */
package app.wellness.filter;

import permissions6.Capability;
import permissions6.PermissionCheck;
import permissions6.PermissionsManager;

public class WellnessPermissionCheck implements PermissionCheck {
    @Override
    public boolean check(final PermissionsManager permissionsManager) {
        return permissionsManager.isGranted(Capability.WELLNESS);
    }
}
