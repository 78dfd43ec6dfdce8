/*
 * Declares a permission gate tied to the in-app account management capability.
 */
package app.account

import app.permissions.gates.PermissionGate
import permissions6.Capability

class AccountManagementPrompt : PermissionGate (
    permission = Capability.ACCOUNT_MANAGEMENT_IN_APP,
)
