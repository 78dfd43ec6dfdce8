/*
 * Passes when hasReadWrite reports NAME_AND_PROTECT_VIDEO_CLIPS, which is one of the three
 * capabilities that DonateAndProtectClipsGate also requires.
 */
package app.permissions.gates

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

class NameAndProtectClipsFeatureGate : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean {
        return permissionsManager.hasReadWrite(Capability.NAME_AND_PROTECT_VIDEO_CLIPS)
    }
}
