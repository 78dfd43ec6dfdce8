/*
 * Scheduled arming passes only when its capability is granted and remote arming has read-write
 * access.
 */
package feature.raldeto

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

class ScheduledArmingPermissionCheck : PermissionCheck {

	override fun check(permissionsManager: PermissionsManager): Boolean {
		return permissionsManager.isGranted(Capability.SMART_ARMING_SCHEDULED) && permissionsManager.hasReadWrite(Capability.REMOTE_ARMING)
	}
}
