/*
 * Passes only when hasReadWrite holds for all three clip capabilities: donate, delete and
 * name-and-protect.
 */
package app.permissions.gates

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

/**
 * Checks all of the capabilities at once.
 * */
class DonateAndProtectClipsGate : PermissionCheck {
    /**
     * The && chain stops at the first capability that fails, so any later ones are not queried.
     */
    override fun check(permissionsManager: PermissionsManager): Boolean {
        return permissionsManager.hasReadWrite(Capability.CAN_DONATE_SAVED_CLIPS) &&
                permissionsManager.hasReadWrite(Capability.DELETE_SAVED_VIDEO_CLIPS) &&
                permissionsManager.hasReadWrite(Capability.NAME_AND_PROTECT_VIDEO_CLIPS)
    }
}
