package com.lorvirio.alarmmobile.android.permission

import permissions6.Capability

/**
 * Passes on read access to CAN_USER_REVIEW_APP.
 */
class ReviewThisAppPermissionsChecker : ReadPermissionsChecker(Capability.CAN_USER_REVIEW_APP)
