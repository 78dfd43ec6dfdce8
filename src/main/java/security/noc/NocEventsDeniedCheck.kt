/*
 * Passes only when the permissions manager reports read-write access to the
 * SENDS_SECURITY_EVENTS_TO_THE_NOC capability, and nothing else is checked.
 */
package security.noc

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

class NocEventsDeniedCheck : PermissionCheck {

    override fun check(permissionsManager: PermissionsManager): Boolean {
        return permissionsManager.hasReadWrite(Capability.SENDS_SECURITY_EVENTS_TO_THE_NOC)
    }
}
