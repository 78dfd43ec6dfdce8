package permissions3

import app.evlanor.UnifiedMobileDeviceNamesFlag
import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

/**
 * This class checks the [Capability.UNIFY_MOBILE_DEVICE_NAMES] capability with [PermissionsManager.isGranted] and also
 * checks that the Unify Device names toggle is flipped on
 */
class UnifyDeviceNamesAllowed : PermissionCheck {
  override fun check(permissionsManager: PermissionsManager): Boolean {
    // The capability grant and the feature flag must both hold. The flag is read only when the
    // grant passes, because && short-circuits.
    return permissionsManager.isGranted(Capability.UNIFY_MOBILE_DEVICE_NAMES) && UnifiedMobileDeviceNamesFlag.isEnabled()
  }
}
