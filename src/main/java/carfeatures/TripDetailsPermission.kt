package carfeatures

import app.permissions.gates.PermissionGate
import permissions6.Capability

/**
 * Grants the locations that a trip's details show, so its route may be drawn.
 */
class TripDetailsPermission : PermissionGate(Capability.VIEW_CAR_LOCATIONS)
