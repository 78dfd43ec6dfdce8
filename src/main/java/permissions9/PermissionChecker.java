/*
 * Passes only when the permissions manager reports read-write access to the MANAGE_WIDGETS
 * capability.
 */
package permissions9;

import permissions6.Capability;
import permissions6.PermissionCheck;
import permissions6.PermissionsManager;

public class PermissionChecker implements PermissionCheck {
    @Override
    public boolean check(PermissionsManager permissionsManager) {
        return permissionsManager.hasReadWrite(Capability.MANAGE_WIDGETS);
    }
}
