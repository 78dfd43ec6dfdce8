package cardocuments

import app.permissions.gates.PermissionGate
import permissions6.Capability

/**
 * Grants the car's documents beside the home documents (the connected car feature).
 */
class CarDocumentsPermission : PermissionGate(Capability.CONNECTED_CAR)
