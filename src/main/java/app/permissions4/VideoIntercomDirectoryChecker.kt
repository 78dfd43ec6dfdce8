/*
 * Grants video intercom directory access from read/write checks on three capabilities.
 */
package app.permissions4

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

/**
 * Manage access alone is sufficient; user access also requires cross-unit access.
 */
class VideoIntercomDirectoryChecker: PermissionCheck {
  override fun check(permissionsManager: PermissionsManager): Boolean {
    // && binds tighter than ||, so this is MANAGE || (USER && CROSS_UNIT), and USER alone returns
    // false.
    return permissionsManager.hasReadWrite(Capability.VIDEO_INTERCOM_MOBILE_DIRECTORY_MANAGE) ||
      permissionsManager.hasReadWrite(Capability.VIDEO_INTERCOM_MOBILE_DIRECTORY_USER) &&
        permissionsManager.hasReadWrite(Capability.VIDEO_INTERCOM_MOBILE_DIRECTORY_CROSS_UNIT)
  }
}
