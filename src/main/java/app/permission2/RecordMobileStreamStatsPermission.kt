/*
 * Passes the check only when the manager reports read-write access to recording mobile stream
 * stats.
 */
package app.permission2

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

class RecordMobileStreamStatsPermission : PermissionCheck {

    override fun check(permissionsManager: PermissionsManager): Boolean {
        return permissionsManager.hasReadWrite(Capability.RECORD_MOBILE_STREAM_STATS)
    }
}
