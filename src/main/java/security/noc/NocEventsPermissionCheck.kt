/*
 * Passes only when the permissions manager reports the SENDS_SECURITY_EVENTS_TO_THE_NOC capability
 * as granted, and no other capability is consulted.
 */
package security.noc

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

class NocEventsPermissionCheck : PermissionCheck {

    override fun check(permissionsManager: PermissionsManager): Boolean {
        return permissionsManager.isGranted(Capability.SENDS_SECURITY_EVENTS_TO_THE_NOC)
    }
}
