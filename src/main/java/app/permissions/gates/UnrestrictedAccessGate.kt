package app.permissions.gates

import app.alarm.AlarmModePermission
import com.lorvirio.alarmmobile.android.feature.cancelverifyalarm.permission.CynoRelAlarmPermissionChecker as AlarmPermissionBase
import permissions6.PermissionsManager

/**
 * Granted when [AlarmModePermission] does not pass and the base check does.
 */
class UnrestrictedAccessGate : AlarmPermissionBase () {
    override fun check(permissionsManager: PermissionsManager): Boolean {
        // A passing alarm-mode check blocks access outright, and the base check runs only when it
        // fails.
        return !AlarmModePermission().check(permissionsManager) && super.check(permissionsManager)
    }
}
