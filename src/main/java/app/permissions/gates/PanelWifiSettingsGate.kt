/*
 * Passes when the manager's isGranted reports VIEW_CHANGE_PANEL_WIFI_SETTINGS, returning the
 * manager's answer unchanged.
 */
package app.permissions.gates

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

class PanelWifiSettingsGate : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean {
        return permissionsManager.isGranted(Capability.VIEW_CHANGE_PANEL_WIFI_SETTINGS)
    }
}
