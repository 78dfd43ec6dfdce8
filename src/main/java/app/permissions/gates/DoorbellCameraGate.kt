package app.permissions.gates

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

/**
 * Checks if the user has permission to see the Doorbell Camera Feature
 */
class DoorbellCameraGate : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean {
        // Grant-level check. DoorbellCameraFeatureGate requires read-write on USE_DOORBELL_CAMERA.
        return permissionsManager.isGranted(Capability.USE_DOORBELL_CAMERA)
    }
}
