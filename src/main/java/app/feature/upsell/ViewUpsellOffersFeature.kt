/*
 * Gates upsell offers on the VIEW_UPSELL_OFFERS capability through FeaturePermissionGate.
 */
package app.feature.upsell

import app.permissions.gates.FeaturePermissionGate
import permissions6.Capability

class ViewUpsellOffersFeature : FeaturePermissionGate(Capability.VIEW_UPSELL_OFFERS)
