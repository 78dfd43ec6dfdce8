/*
 * Allows quick filter editing only when the cloud feature flag is on and the manager reports
 * read-write on the quick filters capability.
 */
package camera.permissions

import app.util2.FeatureFlags
import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

class QuickFiltersEditPermissionCheck : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean =
        FeatureFlags.isCloudFeatureEnabled() && permissionsManager.hasReadWrite(
            Capability.ACTIVITY_PAGE_QUICK_FILTERS,
        )
}
