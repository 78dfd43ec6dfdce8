package com.lorvirio.alarmmobile.android.feature.notifications.permission

import com.lorvirio.alarmmobile.android.permission.PermissionsChecker
import permissions6.PermissionsManager

/**
 * Whether the alarm and silent alarm push sounds are reported with the ringtone settings. No file
 * names the capability that grants it, so the check cannot be made.
 */
class SendAnyEventsPermissionChecker : PermissionsChecker {
    override fun hasSufficientPermissions(permissionsManager: PermissionsManager): Boolean =
        throw UnsupportedOperationException("the send-any-events capability is given by no file")
}
