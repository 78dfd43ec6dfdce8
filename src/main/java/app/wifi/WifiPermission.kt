package app.wifi

import app.permissions.gates.PermissionGate
import permissions6.Capability

/**
 * Grants the Wi-Fi menu entry.
 */
class WifiPermission : PermissionGate(Capability.VIEW_IQROUTER2_IN_APP)
