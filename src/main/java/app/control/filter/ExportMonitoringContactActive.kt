/*
 * Permission check whose result is whatever the manager's hasReadWrite reports for the
 * EXPORT_MONITORING_STATION_CONTACT capability.
 */
package app.control.filter

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

class ExportMonitoringContactActive : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean =
        permissionsManager.hasReadWrite(Capability.EXPORT_MONITORING_STATION_CONTACT)
}
