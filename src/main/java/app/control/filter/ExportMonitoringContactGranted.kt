/*
 * Permission check for EXPORT_MONITORING_STATION_CONTACT that asks isGranted, where
 * ExportMonitoringContactActive asks hasReadWrite for the same capability.
 */
package app.control.filter

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

class ExportMonitoringContactGranted : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean =
        permissionsManager.isGranted(Capability.EXPORT_MONITORING_STATION_CONTACT)
}
