/*
 * Reports the alarm mode feature as available only when the permissions manager grants the
 * ESSENCE_MPERS_FEATURE capability, with no other check.
 */
package app.permission

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

class AlarmModePermissionChecker: PermissionCheck {

    override fun check(permissionsManager: PermissionsManager): Boolean {
        return permissionsManager.isGranted(Capability.ESSENCE_MPERS_FEATURE)
    }
}
