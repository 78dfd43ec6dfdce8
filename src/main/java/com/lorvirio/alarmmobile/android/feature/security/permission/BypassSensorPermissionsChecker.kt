/*
 * Grants sensor bypass only when the permissions manager reports the capability to modify panel
 * settings through the app.
 */
package com.lorvirio.alarmmobile.android.feature.security.permission

import permissions6.Capability
import permissions6.PermissionsManager
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker

class BypassSensorPermissionsChecker : PermissionsChecker {

    override fun hasSufficientPermissions(permissionsManager: PermissionsManager): Boolean {
        return permissionsManager.isGranted(Capability.CAN_MODIFY_PANEL_SETTINGS_USING_APP)
    }

}
