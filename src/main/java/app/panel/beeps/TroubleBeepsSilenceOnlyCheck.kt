/*
 * Permission check that passes only when silencing trouble beeps and modifying panel settings
 * through the app are both granted and acknowledging trouble beeps is not granted.
 */
package app.panel.beeps

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

class TroubleBeepsSilenceOnlyCheck : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean {
        return permissionsManager.isGranted(Capability.CAN_SILENCE_TROUBLE_BEEPS_NEW) &&
                !permissionsManager.isGranted(Capability.CAN_ACK_TROUBLE_BEEPS) &&
                permissionsManager.isGranted(Capability.CAN_MODIFY_PANEL_SETTINGS_USING_APP)
    }
}
