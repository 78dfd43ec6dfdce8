/*
 * Base check that the other checks combine with: it passes exactly when FAMILY_CIRCLE is granted.
 */
package app.permissions.talsaren

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

public class TalsaRenPermissionsChecker : PermissionCheck {
    public override fun check(permissionsManager: PermissionsManager): Boolean =
        permissionsManager.isGranted(Capability.FAMILY_CIRCLE)
}
