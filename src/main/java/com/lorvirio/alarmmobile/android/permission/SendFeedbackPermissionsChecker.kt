package com.lorvirio.alarmmobile.android.permission

import permissions6.Capability

/**
 * Passes on read access to USER_CAN_LEAVE_FEEDBACK.
 */
class SendFeedbackPermissionsChecker : ReadPermissionsChecker(Capability.USER_CAN_LEAVE_FEEDBACK)
