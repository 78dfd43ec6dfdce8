package audio.permissions

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

/**
 * Passes when the system may use ambient voice at all.
 */
class AmbientVoicePermissionChecker : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean =
        permissionsManager.isGranted(Capability.AMBIENT_VOICE)
}
