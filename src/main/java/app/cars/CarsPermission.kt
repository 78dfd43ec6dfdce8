package app.cars

import app.permissions.gates.PermissionGate
import permissions6.Capability

/**
 * Grants the cars menu entry.
 */
class CarsPermission : PermissionGate(Capability.CONNECTED_CAR)
