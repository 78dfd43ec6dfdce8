package app.permissions.gates

import permissions6.Capability

/**
 * Handles CAN_ENABLE_DEVICE_NOTIFICATIONS capability on User Permission Page.
 */
class CytaFenPermissionGate :
    PermissionGate(Capability.CAN_ENABLE_DEVICE_NOTIFICATIONS)
