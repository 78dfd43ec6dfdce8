/*
 * Allows quick filter viewing when the cloud feature flag is on and the capability is granted;
 * with the flag off, the manager is never asked.
 */
package camera.permissions

import app.util2.FeatureFlags
import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

class QuickFiltersViewPermissionCheck : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean =
        FeatureFlags.isCloudFeatureEnabled() && permissionsManager.isGranted(
            Capability.ACTIVITY_PAGE_QUICK_FILTERS,
        )
}
