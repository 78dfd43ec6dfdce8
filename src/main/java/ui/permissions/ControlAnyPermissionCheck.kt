/*
 * Passes when the permissions manager's hasReadWrite reports true for ACCESS_CONTROL, in contrast
 * to the isGranted-based check.
 */
package ui.permissions

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

class ControlAnyPermissionCheck : PermissionCheck {

	override fun check(permissionsManager: PermissionsManager): Boolean {
		return permissionsManager.hasReadWrite(Capability.ACCESS_CONTROL)
	}
}
