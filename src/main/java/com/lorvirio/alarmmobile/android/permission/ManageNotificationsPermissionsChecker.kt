package com.lorvirio.alarmmobile.android.permission

import permissions6.Capability
import permissions6.PermissionsManager

/**
 * Viewing the notification subscriptions needs read access to EVENT_NOTIFICATIONS_NOTIFICATIONS;
 * editing them needs read and write access.
 */
class ManageNotificationsPermissionsChecker : ReadPermissionsChecker(Capability.EVENT_NOTIFICATIONS_NOTIFICATIONS) {
    fun hasSufficientEditPermissions(permissionsManager: PermissionsManager): Boolean =
        permissionsManager.hasReadWrite(Capability.EVENT_NOTIFICATIONS_NOTIFICATIONS)
}
