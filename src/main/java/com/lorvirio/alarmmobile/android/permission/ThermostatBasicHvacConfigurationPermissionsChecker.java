/*
 * Reports sufficient permissions exactly when BASIC_HVAC_CONFIGURATION is granted; isGranted alone
 * decides, with no read-write check made here.
 */
package com.lorvirio.alarmmobile.android.permission;

import permissions6.Capability;
import permissions6.PermissionsManager;

public class ThermostatBasicHvacConfigurationPermissionsChecker implements PermissionsChecker{

    @Override
    public boolean hasSufficientPermissions(PermissionsManager permissionsManager){
        return permissionsManager.isGranted(Capability.BASIC_HVAC_CONFIGURATION);
    }
}
