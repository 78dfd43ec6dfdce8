/*
 * Passes only when the alarm-mode capability is missing or alarm mode is off, and the inherited
 * alarm checker also passes.
 */
package com.lorvirio.alarmmobile.android.permission

import permissions6.Capability
import permissions6.PermissionsManager
import com.lorvirio.alarmmobile.android.feature.cancelverifyalarm.permission.CynoRelAlarmPermissionChecker
import com.lorvirio.alarmmobile.android.util.Utils

class CynoRelDashboardCardPermissionChecker : CynoRelAlarmPermissionChecker() {

    override fun hasSufficientPermissions(permissionsManager: PermissionsManager): Boolean {
        val hasAlarmMode = permissionsManager.isGranted(Capability.ALARM_MODE)

        val isAlarmModeNotEnabled = !Utils.isAlarmModeEnabled()

        // If the capability is granted and alarm mode is on, this returns false without evaluating
        // super.
        return (hasAlarmMode.not() || isAlarmModeNotEnabled) && super.hasSufficientPermissions(permissionsManager)
    }
}
