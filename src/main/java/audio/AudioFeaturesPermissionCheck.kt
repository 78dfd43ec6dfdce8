/*
 * Passes the permission check only when the permissions manager reports basic audio features as
 * granted.
 */
package audio

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

internal class AudioFeaturesPermissionCheck : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean =
        permissionsManager.isGranted(Capability.BASIC_AUDIO_FEATURES)
}
