package app.permissions4

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

/**
 * Determines if the user has either the Video Intercom Mobile Directory
 * manage or user capability.
 */
class VideoIntercomAnyDirectoryChecker: PermissionCheck {
  override fun check(permissionsManager: PermissionsManager): Boolean {
    // Unlike VideoIntercomDirectoryChecker, user access here needs no cross-unit capability;
    // either read/write grant suffices.
    return permissionsManager.hasReadWrite(Capability.VIDEO_INTERCOM_MOBILE_DIRECTORY_MANAGE) ||
      permissionsManager.hasReadWrite(Capability.VIDEO_INTERCOM_MOBILE_DIRECTORY_USER)
  }
}
