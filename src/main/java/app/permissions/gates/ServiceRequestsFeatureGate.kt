package app.permissions.gates

import permissions6.Capability

/**
 * Handles SERVICE_REQUESTS capability on feature page.
 */
class ServiceRequestsFeatureGate : FeaturePermissionGate(Capability.SERVICE_REQUESTS)
