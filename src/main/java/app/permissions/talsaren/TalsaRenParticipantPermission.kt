/*
 * Requires FAMILY_CIRCLE and read-write rights on the participant capability, which is stricter
 * than a plain grant.
 */
package app.permissions.talsaren

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

internal class TalsaRenParticipantPermission(
    private val permissionsChecker: TalsaRenPermissionsChecker = TalsaRenPermissionsChecker(),
) : PermissionCheck {
    /**
     * If the base check fails, hasReadWrite is not called.
     */
    public override fun check(permissionsManager: PermissionsManager): Boolean =
        permissionsChecker.check(permissionsManager) &&
                permissionsManager.hasReadWrite(Capability.FAMILY_CIRCLE_PARTICIPANT)
}
