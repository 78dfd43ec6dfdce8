package com.lorvirio.alarmmobile.android.feature.severeweatheralerts.permission

import permissions6.Capability
import permissions6.PermissionsManager
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker

/**
 * Used to check if a customer has appropriate mobile permissions for viewing Severe Weather Alerts information.
 */
class SWAMobilePermissionChecker : PermissionsChecker {

    /**
     * Checks to see if a permissions Manager has read permissions for severe weather alerts and for managing them on mobile
     *
     * @param permissionsManager The permissions Manager used to map the permissions
     *
     * @return True if both permissions are correct and false if they are not
     */
    override fun hasSufficientPermissions(permissionsManager: PermissionsManager): Boolean {
        // Both permissions must be readable. Read access to the base severe weather alerts
        // permission alone does not make the card available.
        return permissionsManager.isGranted(Capability.SEVERE_WEATHER_ALERTS)
                && permissionsManager.isGranted(Capability.MANAGE_SEVERE_WEATHER_ALERTS_MOBILE)
    }
}
