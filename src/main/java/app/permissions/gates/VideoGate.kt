package app.permissions.gates

import app.permissions.gates.PermissionGate
import permissions6.Capability

/**
 * Grants the video menu entry.
 */
class VideoGate : PermissionGate(Capability.VIEW_LIVE_VIDEO)
