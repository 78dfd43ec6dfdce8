package app.permissions.gates

import app.permissions.gates.PermissionGate
import permissions6.Capability

/**
 * Grants the feature suggestion (upsell) menu entry.
 */
class FeatureSuggestionGate : PermissionGate(Capability.VIEW_UPSELL_OFFER_MENU)
