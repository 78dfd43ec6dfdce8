/*
 * Permission check that passes only when the manager reports CAN_VIEW_ACTIVITY_LINKED_DEVICES as
 * granted.
 */
package app.permissions5

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

class LinkedDevicesViewPermission : PermissionCheck {

    override fun check(permissionsManager: PermissionsManager): Boolean {
        return permissionsManager.isGranted(Capability.CAN_VIEW_ACTIVITY_LINKED_DEVICES)
    }
}
