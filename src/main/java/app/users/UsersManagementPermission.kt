package app.users

import app.permissions.gates.PermissionGate
import permissions6.Capability

/**
 * Grants the users management menu entry.
 */
class UsersManagementPermission : PermissionGate(Capability.USERS_MANAGEMENT_IN_APP)
