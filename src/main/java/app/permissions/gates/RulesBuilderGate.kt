/*
 * Passes when the manager's isGranted reports RULES_BUILDER_IN_APP, returning the manager's answer
 * as it stands.
 */
package app.permissions.gates

import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsManager

class RulesBuilderGate : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean {
        return permissionsManager.isGranted(Capability.RULES_BUILDER_IN_APP)
    }
}
