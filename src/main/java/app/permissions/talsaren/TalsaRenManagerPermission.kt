/*
 * Grants access only when FAMILY_CIRCLE is granted and the manager capability has read-write
 * rights.
 */
package app.permissions.talsaren

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

internal class TalsaRenManagerPermission(
    private val permissionsChecker: TalsaRenPermissionsChecker = TalsaRenPermissionsChecker(),
) : PermissionCheck {
    /**
     * Short-circuits, so hasReadWrite is never called once the base check fails.
     */
    public override fun check(permissionsManager: PermissionsManager): Boolean =
        permissionsChecker.check(permissionsManager) &&
                permissionsManager.hasReadWrite(Capability.FAMILY_CIRCLE_MANAGER)
}
