/*
 * Both tests ask about the same capability, CAN_ENABLE_DEVICE_NOTIFICATIONS, and differ only in
 * how much access they need.
 */
package com.lorvirio.alarmmobile.android.permission

import permissions6.Capability
import permissions6.PermissionsManager

/** Device (push) notification settings: seen with read access, changed with write access. */
class FCMPermissionsChecker : PermissionsChecker {
    /**
     * A generic permission check on this checker uses the view test, so passing it does not mean
     * that editing is allowed.
     */
    override fun hasSufficientPermissions(permissionsManager: PermissionsManager): Boolean =
        canViewDeviceNotificationSettings(permissionsManager)

    fun canViewDeviceNotificationSettings(permissionsManager: PermissionsManager): Boolean =
        permissionsManager.isGranted(Capability.CAN_ENABLE_DEVICE_NOTIFICATIONS)

    fun canEditDeviceNotificationSettings(permissionsManager: PermissionsManager): Boolean =
        permissionsManager.hasReadWrite(Capability.CAN_ENABLE_DEVICE_NOTIFICATIONS)
}
