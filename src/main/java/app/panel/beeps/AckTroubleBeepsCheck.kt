/*
 * Permission check that passes only when the manager reports read-write access for acknowledging
 * trouble beeps.
 */
package app.panel.beeps

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

class AckTroubleBeepsCheck : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean {
        return permissionsManager.hasReadWrite(Capability.CAN_ACK_TROUBLE_BEEPS)
    }
}
