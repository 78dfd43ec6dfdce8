/*
 * Permission check for thumbnail search that passes only when the permissions manager reports
 * read-write access to the mobile thumbnail search capability.
 */
package activityhistory.permissions

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

/**
 * Access to Thumbnail Search
 */
class ThumbnailSearchPermission : PermissionCheck {

  override fun check(permissionsManager: PermissionsManager): Boolean {
    return permissionsManager.hasReadWrite(Capability.THUMBNAIL_SEARCH_MOBILE)
  }
}
