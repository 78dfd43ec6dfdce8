package app.logininfo

import app.permissions.gates.PermissionGate
import permissions6.Capability

/**
 * Grants the login information menu entry.
 */
class LoginInformationPermission : PermissionGate(Capability.LOGIN_INFORMATION_IN_APP)
