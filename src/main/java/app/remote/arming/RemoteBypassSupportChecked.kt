/*
 * Checks the same two panel bypass capabilities as RemoteBypassSupport, but requires read-write
 * access to each instead of a grant; both must pass.
 */
package app.remote.arming

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

class RemoteBypassSupportChecked : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean {
        return permissionsManager.hasReadWrite(Capability.PANEL_SUPPORTS_REMOTE_BYPASSING)
                && permissionsManager
            .hasReadWrite(Capability.PANEL_SUPPORTS_REMOTE_BYPASSING_WITHOUT_ARMING)
    }
}
