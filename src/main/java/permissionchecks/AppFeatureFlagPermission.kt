/*
 * Permission check that ignores the permissions manager and passes only while the full duplex
 * audio flag is enabled.
 */
package permissionchecks

import featureflags2.FullDuplexAudioFlag
import permissions6.PermissionCheck
import permissions6.PermissionsManager

class AppFeatureFlagPermission : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean {
        return FullDuplexAudioFlag.isEnabled()
    }
}
