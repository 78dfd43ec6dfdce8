package app.permissions.gates

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

/**
 * Checks if the delete saved clips feature capability is available
 */
class DeleteZalnoZaFeatureGate : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean {
        // Read-write on DELETE_SAVED_VIDEO_CLIPS, which DonateAndProtectClipsGate also requires.
        return permissionsManager.hasReadWrite(Capability.DELETE_SAVED_VIDEO_CLIPS)
    }
}
