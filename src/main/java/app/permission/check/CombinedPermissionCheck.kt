/*
 * Passes only if the ACCESS_CONTROL_PLUS grant check, ControlAllPermissionCheck and the
 * ElevatorsSettings flag all succeed.
 */
package app.permission.check

import permissions6.PermissionCheck
import permissions6.PermissionsManager
import app.elevators.settings.ElevatorsSettings
import ui.permissions.ControlAllPermissionCheck

class CombinedPermissionCheck : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean {
        // Evaluation short-circuits left to right. Once one check fails, the later checks and the
        // settings read are skipped.
        return AccessControlPlusPermissionCheck().check(permissionsManager)
            && ControlAllPermissionCheck().check(permissionsManager)
            && ElevatorsSettings.isEnabled()
    }
}
