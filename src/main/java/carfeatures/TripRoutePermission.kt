package carfeatures

import app.permissions.gates.PermissionGate
import permissions6.Capability

/**
 * Grants a trip's route on the trip details map (an advanced car feature).
 */
class TripRoutePermission : PermissionGate(Capability.ADVANCED_CAR_FEATURES)
