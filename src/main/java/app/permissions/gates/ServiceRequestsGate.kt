package app.permissions.gates

import permissions6.Capability

/**
 * Handles SERVICE_REQUESTS capability on User Permission Page.
 */
class ServiceRequestsGate :
    PermissionGate(Capability.SERVICE_REQUESTS)
