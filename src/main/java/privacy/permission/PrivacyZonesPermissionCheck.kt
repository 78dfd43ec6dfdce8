/*
 * Grants the privacy-zones check only when the permissions manager reports PRIVACY_ZONES_SETTINGS
 * as granted.
 */
package privacy.permission

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

class PrivacyZonesPermissionCheck : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager) =
            permissionsManager.isGranted(Capability.PRIVACY_ZONES_SETTINGS)
}
