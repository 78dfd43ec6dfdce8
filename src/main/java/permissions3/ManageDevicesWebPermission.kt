package permissions3

import app.permissions.gates.PermissionGate
import permissions6.Capability

/**
 * Grants the web manage-devices menu entry.
 */
class ManageDevicesWebPermission : PermissionGate(Capability.CAN_MANAGE_CUSTOMER_DEVICES)
