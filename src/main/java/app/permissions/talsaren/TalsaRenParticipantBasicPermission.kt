/*
 * Requires FAMILY_CIRCLE and a granted participant capability; unlike the participant check, it
 * does not need read-write rights.
 */
package app.permissions.talsaren

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

public class TalsaRenParticipantBasicPermission(
    private val permissionsChecker: TalsaRenPermissionsChecker = TalsaRenPermissionsChecker(),
) : PermissionCheck {
    public override fun check(permissionsManager: PermissionsManager): Boolean =
        permissionsChecker.check(permissionsManager) &&
            permissionsManager.isGranted(Capability.FAMILY_CIRCLE_PARTICIPANT)
}
