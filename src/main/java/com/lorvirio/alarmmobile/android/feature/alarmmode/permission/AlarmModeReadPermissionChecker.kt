/*
 * Read-permission check for the ALARM_MODE capability, gated by the global alarm-mode switch.
 */
package com.lorvirio.alarmmobile.android.feature.alarmmode.permission

import permissions6.Capability
import permissions6.PermissionsManager
import com.lorvirio.alarmmobile.android.permission.ReadPermissionsChecker
import com.lorvirio.alarmmobile.android.util.Utils

class AlarmModeReadPermissionChecker : ReadPermissionsChecker(Capability.ALARM_MODE) {
    /**
     * Utils.isAlarmModeEnabled() is evaluated first, so when it is false the inherited permission
     * check is never called.
     */
    override fun hasSufficientPermissions(permissionsManager: PermissionsManager) =
        Utils.isAlarmModeEnabled() && super.hasSufficientPermissions(permissionsManager)
}
