/*
 * Passes the permission check only when the permissions manager reports read-write access to basic
 * audio features.
 */
package audio

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

internal class AudioFeaturesRequirementCheck : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean =
        permissionsManager.hasReadWrite(Capability.BASIC_AUDIO_FEATURES)
}
