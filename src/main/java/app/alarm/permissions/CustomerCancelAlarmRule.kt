package app.alarm.permissions

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

/**
 * Rule that grants access when the permissions manager reports
 * [Capability.CAN_CUSTOMER_CANCEL_AN_ALARM].
 */
class CustomerCancelAlarmRule : PermissionCheck {

    /**
     * Passes only when the manager reports read-write access to this capability.
     */
    override fun check(permissionsManager: PermissionsManager): Boolean = permissionsManager.hasReadWrite(
        Capability.CAN_CUSTOMER_CANCEL_AN_ALARM,
    )
}
