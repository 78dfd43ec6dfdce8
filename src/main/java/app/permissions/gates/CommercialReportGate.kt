package app.permissions.gates

import app.permissions.gates.PermissionGate
import permissions6.Capability

/**
 * Grants the commercial reports menu entry.
 */
class CommercialReportGate : PermissionGate(Capability.COMMERCIAL_ACTIVITY_REPORTS)
