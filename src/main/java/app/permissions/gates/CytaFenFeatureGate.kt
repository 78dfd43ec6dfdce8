package app.permissions.gates

import permissions6.Capability

/**
 * Handles CAN_ENABLE_DEVICE_NOTIFICATIONS on the feature page
 */
class CytaFenFeatureGate : FeaturePermissionGate(Capability.CAN_ENABLE_DEVICE_NOTIFICATIONS)
