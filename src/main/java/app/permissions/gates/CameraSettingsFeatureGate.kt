/*
 * Passes when the manager's hasReadWrite reports VIEW_CHANGE_CAMERA_SETTINGS;
 * CameraSettingsViewGate asks isGranted for the same capability instead.
 */
package app.permissions.gates

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

class CameraSettingsFeatureGate : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean {
        return permissionsManager.hasReadWrite(Capability.VIEW_CHANGE_CAMERA_SETTINGS)
    }
}
