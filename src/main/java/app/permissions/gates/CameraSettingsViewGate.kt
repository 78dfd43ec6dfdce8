/*
 * Passes when the manager's isGranted reports VIEW_CHANGE_CAMERA_SETTINGS, rather than the
 * hasReadWrite query that CameraSettingsFeatureGate makes.
 */
package app.permissions.gates

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

class CameraSettingsViewGate : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean {
        return permissionsManager.isGranted(Capability.VIEW_CHANGE_CAMERA_SETTINGS)
    }
}
