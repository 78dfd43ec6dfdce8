package permission4

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

/**
 * Permission check for if the [Capability.FAMILIAR_FACE_CLASSIFICATION] permission has been granted
 * and read/write access has been approved.
 */
class FamiliarFaceCheck : PermissionCheck {
    /**
     * Requires read/write on face classification, unlike the object check, which needs only a
     * grant.
     */
    override fun check(permissionsManager: PermissionsManager): Boolean =
        permissionsManager.hasReadWrite(Capability.FAMILIAR_FACE_CLASSIFICATION)
}
