package app.permissions.gates

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

/**
 * Checks if the user may add (register) a doorbell camera: read-write on REGISTER_DOORBELL_CAMERA,
 * as the doorbell installation's permissions checker asks.
 */
class AddDoorbellGate : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean {
        return permissionsManager.hasReadWrite(Capability.REGISTER_DOORBELL_CAMERA)
    }
}
