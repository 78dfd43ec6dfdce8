package app.permissions.gates

import app.permissions.gates.PermissionGate
import permissions6.Capability

/**
 * Grants the billing menu entry.
 */
class BillingGate : PermissionGate(Capability.CUSTOMER_VIEW_BILLING_HISTORY)
