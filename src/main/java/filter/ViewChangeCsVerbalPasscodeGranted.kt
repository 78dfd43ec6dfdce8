package filter

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

/**
 * Passes only if VIEW_CHANGE_CS_SITE_PASSCODE (the central station's verbal passcode) is granted.
 */
class ViewChangeCsVerbalPasscodeGranted : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean =
        permissionsManager.isGranted(Capability.VIEW_CHANGE_CS_SITE_PASSCODE)
}
