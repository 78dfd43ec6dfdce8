package app.permissions4

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

/**
 * Passes only if [readPermissionsChecker] passes and the user also has
 * read/write access to [Capability.USE_BUTTERFLY_MX_INTEGRATION].
 */
class ElnoRelWithReadChecker(
  private val readPermissionsChecker: PermissionCheck = ElnoRelIntegrationChecker()
): PermissionCheck {
  override fun check(permissionsManager: PermissionsManager): Boolean {
    // Short-circuits: hasReadWrite is never queried when the injected checker fails, so both must
    // pass.
    return readPermissionsChecker.check(permissionsManager) &&
      permissionsManager.hasReadWrite(Capability.USE_BUTTERFLY_MX_INTEGRATION)
  }
}
