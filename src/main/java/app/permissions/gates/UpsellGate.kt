/*
 * A PermissionGate keyed on the VIEW_UPSELL_OFFERS capability alone.
 */
package app.permissions.gates

import permissions6.Capability

class UpsellGate : PermissionGate(Capability.VIEW_UPSELL_OFFERS)
