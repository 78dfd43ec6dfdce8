package com.lorvirio.alarmmobile.android.feature.notifications.permission

import com.lorvirio.alarmmobile.android.permission.PermissionsChecker
import permissions6.Capability
import permissions6.PermissionsManager

/**
 * Whether the alarm and silent alarm push sounds are reported with the ringtone settings. The alarm
 * notifications capability grants it.
 */
class SendAnyEventsPermissionChecker : PermissionsChecker {
    override fun hasSufficientPermissions(permissionsManager: PermissionsManager): Boolean =
        permissionsManager.isGranted(Capability.ALARM_NOTIFICATIONS)
}
