/*
 * Permission check that ignores the manager and passes only if the store's toggles allow editing
 * device notification settings.
 */
package permissions2

import app.ambient.data.SystemGroupStore
import permissions6.PermissionCheck
import permissions6.PermissionsManager

class MsaAlternatePermissionCheck(
    private val msa: SystemGroupStore
): PermissionCheck {
    /**
     * A null booleanToggles yields false.
     */
    override fun check(permissionsManager: PermissionsManager): Boolean = msa.booleanToggles?.canEditDeviceNotificationSettings ?: false
}
