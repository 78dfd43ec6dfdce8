package permissions

import app.permissions.gates.PermissionGate
import permissions6.Capability

/**
 * Whether a new payment's method may be saved as the account's payment method.
 */
class SavePaymentMethodGate : PermissionGate(Capability.CUSTOMER_VIEW_CHANGE_PAYMENT_METHOD)
