package permission4

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

/**
 * Permission check for if either the [Capability.FAMILIAR_FACE_CLASSIFICATION] permission has been
 * granted *and* read/write access has been approved, or if the
 * [Capability.FAMILIAR_OBJECT_CLASSIFICATION_BETA] permission has been granted.
 *
 * This will [check] `false` if none of the permissions have been granted.
 */
class FamiliarFaceOrObjectCheck : PermissionCheck {
    /**
     * Short-circuits, so isGranted is consulted only when face read/write is absent. Face needs
     * read/write, while the beta object capability needs only a grant.
     */
    override fun check(permissionsManager: PermissionsManager): Boolean =
        permissionsManager.hasReadWrite(Capability.FAMILIAR_FACE_CLASSIFICATION) ||
                permissionsManager.isGranted(Capability.FAMILIAR_OBJECT_CLASSIFICATION_BETA)
}
