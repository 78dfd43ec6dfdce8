/*
 * Reports remote bypass support only when the panel has been granted both the bypassing capability
 * and the bypassing-without-arming capability; if either is missing, the result is false.
 */
package app.remote.arming

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

class RemoteBypassSupport : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean {
        return permissionsManager.isGranted(Capability.PANEL_SUPPORTS_REMOTE_BYPASSING)
                && permissionsManager.isGranted(Capability.PANEL_SUPPORTS_REMOTE_BYPASSING_WITHOUT_ARMING)
    }
}
