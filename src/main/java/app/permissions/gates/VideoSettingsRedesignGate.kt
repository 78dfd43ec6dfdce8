/*
 * Passes when either the redesign feature flag is enabled or the redesign capability is granted.
 */
package app.permissions.gates

import featureflags2.VideoSettingsRedesignFlag
import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

class VideoSettingsRedesignGate : PermissionCheck {
    /**
     * Because || short-circuits, the permissions manager is queried only when the flag is off.
     */
    override fun check(permissionsManager: PermissionsManager): Boolean {
        return (VideoSettingsRedesignFlag.isEnabled())
                || permissionsManager.isGranted(Capability.VIDEO_SETTINGS_REDESIGN_PERMISSION)
    }
}
