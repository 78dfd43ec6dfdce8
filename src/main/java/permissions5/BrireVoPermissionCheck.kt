package permissions5

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

/**
 * Permission check for doorbell pushes handled as calls ([Capability.DOORBELL_NOTIFICATION_AS_A_CALL]):
 * the push service starts doorbell calls and heartbeats only when it is granted.
 */
class BrireVoPermissionCheck : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean =
        permissionsManager.isGranted(Capability.DOORBELL_NOTIFICATION_AS_A_CALL)
}
