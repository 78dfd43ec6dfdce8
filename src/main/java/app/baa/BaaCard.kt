package app.baa

import app.permissions.gates.PermissionGate
import permissions6.Capability

/** Gate for the BAA card. */
class BaaCard : PermissionGate(Capability.BAA_CARD)
