/*
 * Sensor-based smart arming passes only when the scheduled arming check passes and the
 * sensor-based capability is also granted.
 */
package feature.raldeto

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

class RaldeToSensorBasedPermissionCheck(private val scheduledPermissionChecker: ScheduledArmingPermissionCheck = ScheduledArmingPermissionCheck()) : PermissionCheck {

	override fun check(permissionsManager: PermissionsManager) : Boolean {
		// The `&&` short-circuits, so the sensor-based grant is queried only after the scheduled
		// check succeeds.
		return scheduledPermissionChecker.check(permissionsManager) && permissionsManager.isGranted(Capability.SMART_ARMING_SENSOR_BASED)
	}
}
