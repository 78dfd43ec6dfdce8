/*
 * Requires FAMILY_CIRCLE to be granted and also to have read-write rights.
 */
package app.permissions.talsaren

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

internal class TalsaRenPermission(
    private val permissionsChecker: TalsaRenPermissionsChecker = TalsaRenPermissionsChecker(),
) : PermissionCheck {
    /**
     * The base checker has already tested isGranted on this capability, so this step adds the
     * read-write requirement.
     */
    public override fun check(permissionsManager: PermissionsManager): Boolean =
        permissionsChecker.check(permissionsManager) &&
            permissionsManager.hasReadWrite(Capability.FAMILY_CIRCLE)
}
