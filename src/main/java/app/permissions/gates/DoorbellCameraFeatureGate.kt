package app.permissions.gates

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

/**
 * Checks if the user has permission to see the Doorbell Camera Feature
 */
class DoorbellCameraFeatureGate : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean {
        // Read-write check on the same capability that DoorbellCameraGate only needs granted.
        return permissionsManager.hasReadWrite(Capability.USE_DOORBELL_CAMERA)
    }
}
