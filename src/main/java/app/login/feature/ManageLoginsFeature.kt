package app.login.feature

import app.permissions.gates.PermissionGate
import permissions6.Capability

/**
 * Feature gate for Manage Logins.
 */
class ManageLoginsFeature : PermissionGate(
    permission = Capability.MANAGE_LOGINS,
)
