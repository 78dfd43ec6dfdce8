package com.lorvirio.alarmmobile.android.permission

import permissions6.Capability

/**
 * Passes on read access to TWITTER_INTEGRATION.
 */
class TwitterPermissionsChecker : ReadPermissionsChecker(Capability.TWITTER_INTEGRATION)
