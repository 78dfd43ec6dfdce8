package app.energy

import app.permissions.gates.PermissionGate
import permissions6.Capability

/**
 * Grants the energy menu entry.
 */
class EnergyPermission : PermissionGate(Capability.VIEW_ENERGY_CONSUMPTION)
