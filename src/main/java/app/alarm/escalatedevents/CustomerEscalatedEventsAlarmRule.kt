package app.alarm.escalatedevents

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

/**
 * Rule that grants the cancel and verify buttons of an escalated video event when the permissions
 * manager reports read-write access to [Capability.CAN_CANCEL_VERIFY_ESCALATED_EVENT].
 */
class CustomerEscalatedEventsAlarmRule : PermissionCheck {

    override fun check(permissionsManager: PermissionsManager): Boolean = permissionsManager.hasReadWrite(
        Capability.CAN_CANCEL_VERIFY_ESCALATED_EVENT,
    )
}
