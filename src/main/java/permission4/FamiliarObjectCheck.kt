package permission4

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

/**
 * Permission check for if the [Capability.FAMILIAR_OBJECT_CLASSIFICATION_BETA] permission has been
 * granted.
 */
class FamiliarObjectCheck : PermissionCheck {
    /**
     * Only a grant is required. No read/write level is checked for the beta capability.
     */
    override fun check(permissionsManager: PermissionsManager): Boolean =
        permissionsManager.isGranted(Capability.FAMILIAR_OBJECT_CLASSIFICATION_BETA)
}
