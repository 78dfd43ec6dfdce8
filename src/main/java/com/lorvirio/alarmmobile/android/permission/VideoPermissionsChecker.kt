package com.lorvirio.alarmmobile.android.permission

import permissions6.Capability

/**
 * Passes on read access to VIEW_LIVE_VIDEO.
 */
class VideoPermissionsChecker : ReadPermissionsChecker(Capability.VIEW_LIVE_VIDEO)
