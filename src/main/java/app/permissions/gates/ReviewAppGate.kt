package app.permissions.gates

import app.permissions.gates.PermissionGate
import permissions6.Capability

/**
 * Grants the review-the-app menu entry.
 */
class ReviewAppGate : PermissionGate(Capability.CAN_USER_REVIEW_APP)
