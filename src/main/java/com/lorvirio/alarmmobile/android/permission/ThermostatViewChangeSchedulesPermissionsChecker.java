/*
 * Passes exactly when VIEW_CHANGE_BASIC_THERMOSTAT_SCHEDULES is granted; isGranted alone decides,
 * and no read-write level is checked here.
 */
package com.lorvirio.alarmmobile.android.permission;

import permissions6.Capability;
import permissions6.PermissionsManager;

public class ThermostatViewChangeSchedulesPermissionsChecker implements PermissionsChecker{

    @Override
    public boolean hasSufficientPermissions(PermissionsManager permissionsManager){
        return permissionsManager.isGranted(Capability.VIEW_CHANGE_BASIC_THERMOSTAT_SCHEDULES);
    }
}
