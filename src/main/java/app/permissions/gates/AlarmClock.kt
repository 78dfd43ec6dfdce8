package app.permissions.gates

import permissions6.Capability

/**
 * Grants viewing saved video clips (the history's clip filter and play buttons).
 */
class AlarmClock : PermissionGate(Capability.VIEW_SAVED_VIDEO_CLIPS)
