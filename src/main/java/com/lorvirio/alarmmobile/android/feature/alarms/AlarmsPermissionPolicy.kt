/*
 * Passes exactly when AlarmModePermission fails, so it is the inverse of the check
 * VehiclePanicAlarmsCard uses.
 */
package com.lorvirio.alarmmobile.android.feature.alarms

import app.alarm.AlarmModePermission
import permissions6.PermissionCheck
import permissions6.PermissionsManager

class AlarmsPermissionPolicy: PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean {
        return !AlarmModePermission().check(permissionsManager)
    }
}
