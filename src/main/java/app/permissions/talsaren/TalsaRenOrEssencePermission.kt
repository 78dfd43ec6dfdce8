/*
 * Passes when FAMILY_CIRCLE is granted, or else when the essence feature capability is granted.
 */
package app.permissions.talsaren

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

internal class TalsaRenOrEssencePermission(
    private val permissionsChecker: TalsaRenPermissionsChecker = TalsaRenPermissionsChecker(),
) : PermissionCheck {
    /**
     * The essence capability is queried only when the base check fails, and it needs isGranted,
     * not read-write rights.
     */
    public override fun check(permissionsManager: PermissionsManager): Boolean =
        permissionsChecker.check(permissionsManager) ||
            permissionsManager.isGranted(Capability.ESSENCE_MPERS_FEATURE)
}
