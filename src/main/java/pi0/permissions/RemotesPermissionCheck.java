/*
 * Passes the check only when the given PermissionsManager reports the REMOTES capability as
 * granted; the result is exactly what isGranted returns.
 */
package pi0.permissions;

import permissions6.Capability;
import permissions6.PermissionCheck;
import permissions6.PermissionsManager;

public class RemotesPermissionCheck implements PermissionCheck {
    @Override // permissions6.PermissionCheck
    public boolean check(PermissionsManager permissionsManager) {
        return permissionsManager.isGranted(Capability.REMOTES);
    }
}
