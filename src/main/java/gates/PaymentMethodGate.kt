package gates

import app.permissions.gates.PermissionGate
import permissions6.Capability

/**
 * Whether the account may view and change its payment method.
 */
class PaymentMethodGate : PermissionGate(Capability.CUSTOMER_VIEW_CHANGE_PAYMENT_METHOD)
