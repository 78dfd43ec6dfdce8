package com.lorvirio.alarmmobile.android.permission

import permissions6.Capability

/**
 * Passes on read and write access to VIEW_LIVE_VIDEO.
 */
class LiveVideoWritePermissionChecker : WritePermissionsChecker(Capability.VIEW_LIVE_VIDEO)
