/*
 * Grants activity history access only when the permissions manager grants the SD activity history
 * capability and the system history capability, and a feature flag check also passes.
 */
package activityhistory.permissions

import app.util2.FeatureFlags
import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

internal class ActivityHistoryAccessRule : PermissionCheck {

  override fun check(permissionsManager: PermissionsManager): Boolean {
    return permissionsManager.isGranted(Capability.SVR_SD_VIEW_ACTIVITY_HISTORY) &&
      FeatureFlags.isAlwaysTrue() &&
      permissionsManager.isGranted(Capability.VIEW_SYSTEM_HISTORY)
  }
}
