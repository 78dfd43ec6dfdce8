/*
 * Permission check that passes only when the manager reports read-write access for the new
 * trouble-beep silencing capability.
 */
package app.panel.beeps

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

class SilenceTroubleBeepsStrictCheck : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean {
        return permissionsManager.hasReadWrite(Capability.CAN_SILENCE_TROUBLE_BEEPS_NEW)
    }
}
