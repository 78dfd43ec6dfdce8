/*
 * Permission check that passes when the manager reports the new trouble-beep silencing capability
 * as granted.
 */
package app.panel.beeps

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

class SilenceTroubleBeepsCheck : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean {
        return permissionsManager.isGranted(Capability.CAN_SILENCE_TROUBLE_BEEPS_NEW)
    }
}
