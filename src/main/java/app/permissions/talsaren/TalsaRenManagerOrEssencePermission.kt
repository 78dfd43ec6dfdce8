/*
 * Grants access through either of two routes: FAMILY_CIRCLE plus read-write manager rights, or
 * read-write rights on the essence feature.
 */
package app.permissions.talsaren

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

internal class TalsaRenManagerOrEssencePermission(
    private val permissionsChecker: TalsaRenPermissionsChecker = TalsaRenPermissionsChecker(),
) : PermissionCheck {
    /**
     * Since && binds tighter than ||, this evaluates as (base check and manager read-write) or
     * essence read-write, so the essence capability alone returns true.
     */
    public override fun check(permissionsManager: PermissionsManager): Boolean =
        permissionsChecker.check(permissionsManager) &&
            permissionsManager.hasReadWrite(Capability.FAMILY_CIRCLE_MANAGER) ||
            permissionsManager.hasReadWrite(Capability.ESSENCE_MPERS_FEATURE)
}
