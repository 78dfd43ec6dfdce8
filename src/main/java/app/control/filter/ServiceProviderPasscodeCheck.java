/*
 * Passes only when the automated service provider capability has read-write access, checked with
 * hasReadWrite rather than isGranted, and the site passcode capability is also granted.
 */
package app.control.filter;

import permissions6.Capability;
import permissions6.PermissionCheck;
import permissions6.PermissionsManager;

public class ServiceProviderPasscodeCheck implements PermissionCheck {

    @Override
    public boolean check(final PermissionsManager permissionsManager) {
        return permissionsManager.hasReadWrite(Capability.USES_CS_AUTOMATED_SERVICE_PROVIDER) &&
                permissionsManager.isGranted(Capability.VIEW_CHANGE_CS_SITE_PASSCODE);
    }
}
