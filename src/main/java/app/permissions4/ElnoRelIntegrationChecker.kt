package app.permissions4

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

/**
 * [PermissionCheck] implementation for the presence of
 * [Capability.USE_BUTTERFLY_MX_INTEGRATION].
 */
class ElnoRelIntegrationChecker: PermissionCheck {
  /**
   * Uses isGranted, unlike the hasReadWrite test that ElnoRelWithReadChecker adds on top.
   */
  override fun check(permissionsManager: PermissionsManager): Boolean {
    return permissionsManager.isGranted(Capability.USE_BUTTERFLY_MX_INTEGRATION)
  }
}
