package gates

import app.permissions.gates.PermissionGate
import permissions6.Capability

/**
 * Whether the account may make a payment (the billing summary's pay button).
 */
class PaymentAmountGate : PermissionGate(Capability.CUSTOMER_MAKE_PAYMENT)
