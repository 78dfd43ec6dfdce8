package audio.permissions

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

/**
 * Passes when the user may change ambient voice settings, not only see them.
 */
class AmbientVoiceAccessChecker : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean =
        permissionsManager.hasReadWrite(Capability.AMBIENT_VOICE)
}
