package permissions3

import app.evlanor.UnifiedMobileDeviceNamesFlag
import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

/**
 * This class checks the [Capability.UNIFY_MOBILE_DEVICE_NAMES] capability with [PermissionsManager.hasReadWrite] and also
 * checks that the Unify Device names toggle is flipped on
 */
class UnifyDeviceNamesAnyAllowed : PermissionCheck {
  override fun check(permissionsManager: PermissionsManager): Boolean {
    // Unlike UnifyDeviceNamesAllowed, this uses hasReadWrite instead of isGranted. The flag is
    // still required and is read only after the capability check passes.
    return permissionsManager.hasReadWrite(Capability.UNIFY_MOBILE_DEVICE_NAMES) &&
            UnifiedMobileDeviceNamesFlag.isEnabled()
  }
}
